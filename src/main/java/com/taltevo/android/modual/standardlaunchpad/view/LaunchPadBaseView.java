/*
 * Builds each group's view lazily in getView(), which inflates the root, adds the content from
 * newView() and a hidden loading indicator, and can be called repeatedly. bindData() stores the
 * layout and group and then calls bindView(), so subclasses can rely on the views existing.
 * updateStatus() is the single place that switches the visibility of root, content and indicator.
 * It also notifies mOnDataLoadListener for every status except loading. The hide flags are read
 * there and, for mHiddenInitial, also when the root is built.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.modual.launchpad.view.Divider;
import com.taltevo.android.modual.launchpad.view.LoadingIndicatorView;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadMoreAction;
import com.taltevo.android.modual.standardlaunchpad.view.title.LaunchPadTitleViewController;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

/**
 * One item group of a launchpad layout (banner, navigator, bulletin, card, ...). The root holds
 * an optional title bar, the content that newView() builds and a loading indicator. Subclasses
 * load their data in bindView()/updateData() and report it with updateStatus(): 1 loading,
 * 2 loaded, 3 failed, 4 empty; the layout controller is told once a load has ended.
 */
public abstract class LaunchPadBaseView {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILURE = 3;
    public static final int STATUS_EMPTY = 4;

    public FragmentActivity mContext;
    public Handler mHandler;
    public RequestHandler mRequestHandler;
    public LayoutInflater mLayoutInflater;

    public LinearLayout mRoot;
    public FrameLayout mContentLayout;
    public View mView;
    public LoadingIndicatorView mLoadingIndicatorView;
    public LaunchPadTitleViewController mLaunchPadTitleViewController;
    /** Where the title bar's "more" leads, when the group's data names it. */
    public LaunchPadMoreAction mLaunchPadMoreAction;
    /** Optional gap below the group; none is added by default. */
    public Divider mBottomDivider;

    public int mLaunchPadType;
    public Long mLayoutId;
    public ItemGroupDTO mItemGroup;

    /**
     * 0 means no status has been reported yet.
     */
    public int mCurrentStatus = 0;
    /** Hidden until the first load has a result. */
    public boolean mHiddenInitial = false;
    /** Hidden while it has nothing to show. */
    public boolean mHiddenInEmpty = false;

    public OnDataLoadListener mOnDataLoadListener;

    public interface OnDataLoadListener {
        void onDataLoadFinished(LaunchPadBaseView itemView);
    }

    public LaunchPadBaseView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        mContext = context;
        mHandler = handler;
        mRequestHandler = requestHandler;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract View newView();

    public abstract void bindView();

    public View getView() {
        if (mRoot == null && mContext != null) {
            // Later calls return the existing root; a null context leaves the view unbuilt and
            // returns null.
            mRoot = (LinearLayout) mLayoutInflater.inflate(R.layout.launchpad_base_view, null);
            mContentLayout = mRoot.findViewById(R.id.launchpad_content_layout);
            mLoadingIndicatorView = new LoadingIndicatorView(mContext);
            // The indicator's retry reruns updateData, which subclasses override to reload.
            mLoadingIndicatorView.setOnRetryListener(this::updateData);
            mLoadingIndicatorView.hide();
            // Added last, after the inflated children, so it follows the content in the root's
            // child order.
            mRoot.addView(mLoadingIndicatorView.getView());
            View content = newView();
            // A content view that already has a parent is not added again, which avoids Android's
            // error on adding a view that has a parent.
            if (content != null && content.getParent() == null) {
                mContentLayout.addView(content);
            }
            // Read only while building the root; setting the flag after getView has run hides
            // nothing until a status update.
            if (mHiddenInitial) {
                mRoot.setVisibility(View.GONE);
            }
        }
        return mRoot;
    }

    public void bindData(int launchPadType, Long layoutId, ItemGroupDTO itemGroup) {
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mItemGroup = itemGroup;
        // Built before bindView so subclass binding can touch the content and indicator.
        getView();
        bindView();
    }

    public void updateData() {
    }

    public void cancelUpdateData() {
    }

    public void onDestroy() {
        // Later status updates no longer reach the layout controller.
        mOnDataLoadListener = null;
    }

    public void setOnDataLoadListener(OnDataLoadListener listener) {
        mOnDataLoadListener = listener;
    }

    /**
     * Colours of the loading indicator; 0 keeps the default.
     */
    public void configLoadingIndicatorStyle(@ColorInt int backgroundColor, @ColorInt int indicatorColor, @ColorInt int textColor) {
        // Builds the view first, so styling works even before bindData.
        getView();
        if (mLoadingIndicatorView == null) {
            return;
        }
        if (backgroundColor != 0) {
            mLoadingIndicatorView.setBackgroundColor(backgroundColor);
        }
        if (indicatorColor != 0) {
            mLoadingIndicatorView.setIndicatorColor(indicatorColor);
        }
        if (textColor != 0) {
            mLoadingIndicatorView.setTextColor(textColor);
        }
    }

    public void hide() {
        if (mRoot != null) {
            mRoot.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (mRoot != null) {
            mRoot.setVisibility(View.VISIBLE);
        }
    }

    public void setContentBackgroundColor(@ColorInt int color) {
        if (mContentLayout != null) {
            mContentLayout.setBackgroundColor(color);
        }
    }

    public void updateStatus(int status) {
        // Stored even when the view is not built yet; only the visibility changes are skipped
        // then.
        mCurrentStatus = status;
        if (mRoot == null) {
            return;
        }
        switch (status) {
            case STATUS_LOADING:
                // Loading does not show the indicator itself; it only makes the root visible
                // unless the group stays hidden until its first result.
                if (!mHiddenInitial) {
                    mRoot.setVisibility(View.VISIBLE);
                }
                break;
            case STATUS_SUCCESS:
                mLoadingIndicatorView.hide();
                mContentLayout.setVisibility(View.VISIBLE);
                mRoot.setVisibility(View.VISIBLE);
                break;
            case STATUS_FAILURE:
                // Failure hides the content and shows a message in the indicator, whose retry
                // calls updateData.
                mContentLayout.setVisibility(View.GONE);
                mLoadingIndicatorView.showMsg(mContext.getString(R.string.launchpad_load_failed));
                mRoot.setVisibility(View.VISIBLE);
                break;
            case STATUS_EMPTY:
                mLoadingIndicatorView.hide();
                // Empty stays hidden when either flag is set; the content layout keeps its last
                // visibility.
                mRoot.setVisibility(mHiddenInEmpty || mHiddenInitial ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
        // Every finishing status notifies, including repeats, so the controller may hear from one
        // group several times.
        if (status != STATUS_LOADING && mOnDataLoadListener != null) {
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }

    /**
     * Shows the title bar above the content when the item group asks for one, with the title
     * from its instance config; "more" calls the listener.
     */
    public void configAndShowTitleView(LaunchPadTitleViewController.OnClickListener listener) {
        // Only an explicit TRUE title flag shows the title; a null flag, a missing group or a root
        // not built yet shows nothing.
        if (mRoot == null || mItemGroup == null || mItemGroup.getTitleFlag() == null
                || mItemGroup.getTitleFlag().byteValue() != TrueOrFalseFlag.TRUE.getCode().byteValue()) {
            return;
        }
        if (mLaunchPadTitleViewController == null) {
            mLaunchPadTitleViewController = new LaunchPadTitleViewController(mContext);
            // Index 0 puts the title above the content; the controller is created once, and later
            // calls only refresh its listener and title.
            mRoot.addView(mLaunchPadTitleViewController.getView(), 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mLaunchPadTitleViewController.setOnClickListener(listener);
        mLaunchPadTitleViewController.setTitle(getConfigString("title"));
    }

    private String getConfigString(String key) {
        try {
            // Round-trips the instance config through JSON so whatever object form it has can be
            // read as a JsonObject by key.
            JsonObject config = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), JsonObject.class);
            JsonElement value = config == null ? null : config.get(key);
            // A missing or JSON null key gives null; a value that cannot be read as a string
            // throws and also yields null below.
            return value == null || value.isJsonNull() ? null : value.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
