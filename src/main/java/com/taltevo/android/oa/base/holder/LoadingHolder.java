/*
 * Holds a RecyclerView footer that shows loading, error or end-of-list feedback through a
 * LoadingFooter placed inside the item's fl_container frame. Each public state method sets the
 * footer's visual state and records a matching Status code in state. A click on the footer reports
 * that recorded code to the listener, so the caller can decide whether to retry or load more. Both
 * constructors start the holder in the loading state.
 */
package com.taltevo.android.oa.base.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.LoadingFooter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingHolder extends RecyclerView.ViewHolder {

    public FrameLayout mContainer;
    public final View footerView;
    public LoadingFooter mLoadingFooter;

    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOADEND = 3;
    public static final int UNLOAD = 4;

    /**
     * The field reads 0 only until the constructor's call to loading() sets it to LOADING.
     */
    public int state = 0;

    public LoadingHolder(View itemView) {
        super(itemView);
        mContainer = itemView.findViewById(R.id.fl_container);

        mLoadingFooter = new LoadingFooter(itemView.getContext());
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        footerView = mLoadingFooter.getView();
        mContainer.addView(footerView);
        loading();
    }

    /**
     * The second argument is a color resource ID, which is resolved against the item's context for
     * the footer background.
     */
    public LoadingHolder(View itemView, int loadingMoreFooterBackgroundColor) {
        super(itemView);
        mContainer = itemView.findViewById(R.id.fl_container);

        mLoadingFooter = new LoadingFooter(itemView.getContext());
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        footerView = mLoadingFooter.getView();
        //设置LoadingMoreFooter背景色
        footerView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), loadingMoreFooterBackgroundColor));
        mContainer.addView(footerView);
        loading();
    }

    public void completed() {
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        this.state = COMPLETED;
    }

    public void loading() {
        mLoadingFooter.setState(LoadingFooter.State.Loading);
        this.state = LOADING;
    }

    public void error() {
        mLoadingFooter.setState(LoadingFooter.State.Error);
        this.state = ERROR;
    }

    public void loadEnd() {
        mLoadingFooter.setTheEndHint("没有更多数据");
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        this.state = LOADEND;
    }

    /**
     * This records the end of the list but leaves the footer idle, unlike loadEnd, which shows the
     * end hint.
     */
    public void loadEndAndHide() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        this.state = LOADEND;
    }

    public void completedAndHideLoading() {
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        this.state = COMPLETED;
    }

    public void loadEnd(String theEndHint) {
        mLoadingFooter.setTheEndHint(theEndHint);
        mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        this.state = LOADEND;
    }

    public void setOnItemClickListener (OnItemClickListener listener) {
        // The handler reads state at click time rather than at registration, so it reports
        // whatever state method ran last. Setting a new listener replaces the footer's earlier
        // click handler.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(state);
                }
            }
        });
    }


    @IntDef({COMPLETED, LOADING, ERROR, LOADEND , UNLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    public interface OnItemClickListener {
        void onItemClick(@Status int status);
    }
}
