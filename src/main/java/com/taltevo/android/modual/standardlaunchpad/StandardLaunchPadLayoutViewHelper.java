/*
 * Wraps a StandardLaunchPadLayoutController for a hosting activity. init builds the controller,
 * registers this helper as its data listener and puts the controller's view inside the scroll
 * container. Each load-finished callback goes first to an optional outer listener, then may start
 * the automatic punch service. The other methods forward to the controller while it exists, and
 * return null or false, or do nothing, before init or after destroy.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.services.AutomaticPunchService;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;

import java.util.List;

/**
 * description 启动页
 **/
public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.OnDataListener{
    public FragmentActivity            mActivity;
    public ViewGroup                   mLaunchPadLayoutView;//添加view的容器
    public ObservableNestedScrollView mContentContainer;
    public StandardLaunchPadLayoutController mLaunchPadLayoutController;
    public OnDataListener              mOnDataListener;
    /**
     * Set to true at the end of either init and back to false by destroy; callers read it through
     * isReady.
     */
    public boolean mIsReady = false;
    /**
     * Holds the time of the previous load-finished callback in epoch milliseconds. Starting at 0
     * makes the first load always pass the one-minute check.
     */
    public long lastTime = 0;

    /**
     * 数据加载完毕后执行，距上次超过一分钟才启动自动打卡服务
     * */
    private void performActionByDataLoadFinished() {
        long curTime = System.currentTimeMillis();
        // lastTime is refreshed on every call, so the gap is measured from the previous load, not
        // from the last service start. Loads at T, T+30 s and T+70 s start the service only on the
        // first, because the later gaps are 30 s and 40 s.
        if (curTime - lastTime > 60000) {
            startAutoPunchService();
        }
        lastTime = curTime;
    }

    private void startAutoPunchService(){
        long orgId = WorkbenchHelper.getOrgId();
        // Starts the service only for one specific organisation id, and only while an activity is
        // set.
        if(orgId == 1035830L && null != mActivity){
            AutomaticPunchService.startService(mActivity,orgId);
        }
    }

    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, @LaunchPadType int launchpadType, Long itemScope, RequestHandler handler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mActivity                 = activity;
        mContentContainer = contentContainer;
        // Registering this helper as the controller's data listener is what routes load completion
        // into onDataLoadFinished.
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(activity,launchpadType,itemScope,handler,onLayoutListener);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();
        // Without a container the view is still built and returned by getLaunchPadLayoutView, but
        // it is not attached.
        if (null != mContentContainer) {
            mContentContainer.addView(mLaunchPadLayoutView);
        }
        mIsReady = true;
    }

    /**
     * Same wiring as the other init, except that the controller is built from a version code
     * string instead of an item scope.
     */
    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, @LaunchPadType int launchpadType, String versionCode, RequestHandler handler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mActivity                 = activity;
        mContentContainer = contentContainer;
        mLaunchPadLayoutController = new StandardLaunchPadLayoutController(activity,launchpadType,versionCode,handler,onLayoutListener);
        mLaunchPadLayoutController.setOnDataListener(this);
        mLaunchPadLayoutView = mLaunchPadLayoutController.getView();
        if (null != mContentContainer) {
            mContentContainer.addView(mLaunchPadLayoutView);
        }
        mIsReady = true;
    }

    @Override
    public void onDataLoadFinished() {
        // The outer listener runs before the punch-service check, and it receives this helper so
        // it can query the layout id or item groups.
        if (null != mOnDataListener)
            mOnDataListener.onDataLoadFinished(this);
        performActionByDataLoadFinished();
    }

    public void destroy() {
        // The null check makes a second destroy a no-op. Afterwards update returns false and the
        // getters return null, while the layout view stays in its container.
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.onDestroy();
            mLaunchPadLayoutController = null;
            mIsReady = false;
        }
    }

    public ViewGroup getLaunchPadLayoutView() {
        return mLaunchPadLayoutView;
    }

    public boolean isReady() {
        return mIsReady;
    }

    public void setOnScrollListener(ObservableNestedScrollView.OnScrollChangedListener listener) {
        mContentContainer.setOnScrollListener(listener);
    }

    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        mOnDataListener = onDataListener;
    }

    public boolean update() {
        return update(true);
    }
    /**
     * Returns whether a controller existed to take the request, not whether data was reloaded. The
     * no-argument form passes force as true.
     */
    public boolean update(boolean force) {

        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.update(force);
            return true;
        }

        return false;
    }

    public List<ItemGroupDTO> getItemGroupDTOs () {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getItemGroupDTOs();
        }
        return null;
    }

    public void smoothScrollToTop() {
        if (mContentContainer != null) {
            mContentContainer.smoothScrollTo(0, 0);
        }
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public Long getLayoutId() {
        if (mLaunchPadLayoutController != null) {
            return mLaunchPadLayoutController.getLayoutId();
        }
        return null;
    }

    public void addEditView() {
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.addEditView();
        }
    }

    public void configLoadingIndicatorStyle(@ColorInt int color1, @ColorInt int color2, @ColorInt int color3){
        if (mLaunchPadLayoutController != null) {
            mLaunchPadLayoutController.configLoadingIndicatorStyle(color1,color2,color3);
        }
    }

    public OnDataListener getOnDataListener() {
        return mOnDataListener;
    }
}
