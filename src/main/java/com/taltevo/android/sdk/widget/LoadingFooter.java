/*
 * Builds and drives a list footer view with four states: hidden when idle, a spinning indicator
 * while loading, an optional end-of-list hint, or an error message. The constructor inflates the
 * layout and looks up the indicator, message text, message layout and root views. setState then
 * switches their visibility and text. The end and error hints are read only when setState enters
 * those states, so they must be set before the switch for it to show them. The delayed overload
 * posts the same change on the footer view's message queue.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.indicator.IndicatorView;

public class LoadingFooter {

    public enum State {
        Idle,
        TheEnd,
        Loading,
        Error
    }

    public Context mContext;
    /**
     * Because this starts as Idle, the constructor's setState(State.Idle) returns at the equality
     * check. The inflated views keep the layout's own visibility until the first switch to another
     * state.
     */
    public State mState = State.Idle;

    public View mViewRoot;
    public LinearLayout mLayoutMsg;
    public IndicatorView mIndicatorView;
    public TextView mTvIndicatorMsg;
    public String mErrorHint;
    public String mTheEndHint;

    public View mLoadingFooter;

    public LoadingFooter(Context context) {
        this.mContext = context;
        // With a null parent the inflated root gets no layout params here; the container that adds
        // the footer supplies them.
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.loading_footer_indicator, null);
        // Registering a listener makes the footer clickable, so taps on it are consumed and do
        // nothing.
        mLoadingFooter.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
            }
        });
        mIndicatorView = mLoadingFooter.findViewById(R.id.loading_indicator_view);
        mTvIndicatorMsg = mLoadingFooter.findViewById(R.id.tv_indicator_msg);
        mLayoutMsg = mLoadingFooter.findViewById(R.id.layout_msg);
        mViewRoot = mLoadingFooter.findViewById(R.id.view_root);
        setState(State.Idle);
    }

    public State getState() {
        return mState;
    }

    public View getView() {
        return mLoadingFooter;
    }

    public void setBackgroundColor(@ColorRes int color) {
        mViewRoot.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    public void setCircleIndicatorColor(@ColorRes int color) {
        mIndicatorView.setIndicatorColor(mContext.getResources().getColor(color));
    }

    public void setErrorHint(String errorHint) {
        this.mErrorHint = errorHint;
    }

    /**
     * 区别于{@link #setBackgroundColor(int)},它只设置消息文本包版背景色
     */
    public void setLayoutMsgBackgroundColor(@ColorRes int color) {
        mLayoutMsg.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * Each call posts its own runnable and none cancels an earlier one, so pending changes apply
     * in order of their deadlines and the last to run wins.
     */
    public void setState(final State state, long delayMillis) {
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(state);
            }
        }, delayMillis);
    }

    public void setTheEndHint(String theEndHint) {
        this.mTheEndHint = theEndHint;
    }

    /** 设置已经到底部文字的颜色 */
    public void setTheEndHintColor(@ColorRes int color) {
        mTvIndicatorMsg.setTextColor(ContextCompat.getColor(mContext, color));
    }

    /** 设置是否显示两根划线 */
    public void showMsgLine(boolean show){
        // The two line views are looked up again on every call rather than cached.
        View view1 = mLoadingFooter.findViewById(R.id.line1);
        View view2 = mLoadingFooter.findViewById(R.id.line2);
        if(show){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

    }

    public void setState(State state) {
        // Repeating the current state does nothing, so a hint changed while already in TheEnd or
        // Error shows only after the state leaves and comes back.
        if (mState == state) {
            return;
        }

        mState = state;
        // Every state first makes the footer visible; only Idle hides it again below.
        mLoadingFooter.setVisibility(View.VISIBLE);
        switch (state) {
            case Idle:
                mLayoutMsg.setVisibility(View.GONE);
                mTvIndicatorMsg.setVisibility(View.GONE);
                mLoadingFooter.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.GONE);
                break;
            case Loading:
                mLayoutMsg.setVisibility(View.GONE);
                mTvIndicatorMsg.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.VISIBLE);
                break;
            case TheEnd:
                // Example: with no end hint set (null or empty), TheEnd leaves a visible footer
                // with both the indicator and the message gone.
                if (TextUtils.isEmpty(mTheEndHint)) {
                    mLayoutMsg.setVisibility(View.GONE);
                    mTvIndicatorMsg.setVisibility(View.GONE);
                } else {
                    mLayoutMsg.setVisibility(View.VISIBLE);
                    mTvIndicatorMsg.setVisibility(View.VISIBLE);
                    mTvIndicatorMsg.setText(mTheEndHint);
                }

                mIndicatorView.setVisibility(View.GONE);
                break;
            case Error:

                // A null or empty hint falls back to the library's string resource for load
                // errors.
                if (TextUtils.isEmpty(mErrorHint)) {
                    mTvIndicatorMsg.setText(R.string.widget_loadingfooter_load_data_error);
                } else {
                    mTvIndicatorMsg.setText(mErrorHint);
                }
                mLayoutMsg.setVisibility(View.VISIBLE);
                mTvIndicatorMsg.setVisibility(View.VISIBLE);
                mIndicatorView.setVisibility(View.GONE);
                break;
        }
    }

}
