/*
 * An abstract base for a status area built from an Activity, a punch-address response and an
 * organization id. Subclasses supply the view and one rendering method for each status. getView
 * builds lazily, calling loadView, initViews, initListener, initData and initStatus in that order.
 * setStatus is blocked while the area is locked and can be taken over by dispathStatus; otherwise
 * updateStatusArea records the status, renders it and notifies the listener.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;

public abstract class PunchStatusAreaView {
    public static final String TAG = PunchStatusAreaView.class.getSimpleName();

    //定位中
    public static final byte STATUS_IN_POSITIONING = 0;
    //点不在范围圈
    public static final byte STATUS_OUT_OF_RANGE = 1;
    //没开启定位
    public static final byte STATUS_NOT_OPENED = 2;
    //定位失败
    public static final byte STATUS_FAILED = 3;
    //此时可以打开打卡功能
    public static final byte STATUS_SUCCESS = 4;
    //未设置考勤
    public static final byte STATUS_UNSET = 5;
    //没有打卡权限
    public static final byte STATUS_NOT_HAS_PERMISSION = 6;

    /**
     * Until a status is first set, getStatus reports out-of-range rather than positioning.
     */
    public byte mStatus = STATUS_OUT_OF_RANGE;

    public OnStatusChangeListener mOnStatusChangeListener;

    public Activity mActivity;
    public ListPunchSupportiveAddressCommandResponse mResponse;
    public long mOrganizationId ;
    /**
     * Only setStatus checks this flag; a direct updateStatusArea call still renders and notifies.
     */
    public boolean isLock = false;
    public View mView ;

    public PunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId){
        this.mActivity = activity;
        this.mResponse = response;
        this.mOrganizationId = organizationId;
    }

    /**
     * This uses the same instance monitor as setStatus and release, so a lock change cannot
     * interleave with a status update in progress.
     */
    private synchronized void setLock(boolean isLock){
        this.isLock = isLock;
    }

    public abstract View loadView();
    public abstract void initViews();
    public abstract void initListener();
    public abstract void initData();

    public void onCreate() {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}


    public abstract RestRequestBase getRequest();

    public byte getStatus(){
        return mStatus;
    }

    public abstract void initStatus();


    /**
     * This runs once per instance; if loadView returns null, the whole init chain runs again on
     * the next call.
     */
    public View getView(){
        if (mView == null){
            mView = loadView();
            initViews();
            initListener();
            initData();
            initStatus();
        }
        return mView;
    }

    public void lock(){
        setLock(true);
    }

    public void unlock(){
        setLock(false);
    }

    public synchronized void release(){
        // The listener is cleared first, so any updateStatusArea reached from the teardown hooks
        // notifies no one.
        mOnStatusChangeListener = null;
        onPause();
        onStop();
        onDestroy();
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        mOnStatusChangeListener = onStatusChangeListener;
    }

    public synchronized void setStatus(byte status){
        // For example, after lock(), setStatus(STATUS_SUCCESS) leaves mStatus unchanged and fires
        // no callback.
        if (this.isLock){
            return;
        }

        // A subclass that returns true handles the status itself; the base then neither records it
        // nor notifies.
        if (!dispathStatus(status)){
            updateStatusArea(status);
        }
    }

    /**
     * 有可能涉及其他内容的修改，需要重写此方法
     */
    public boolean dispathStatus(byte status){
        return false;
    }

    /**
     * 根据状态更新状态视图区域
     */
    public void updateStatusArea(byte status){
        // The status is recorded before the switch. An unknown value such as 9 renders as
        // positioning, but getStatus returns 9 and the listener receives 9.
        this.mStatus = status;
        switch (mStatus){
            case STATUS_IN_POSITIONING:{
                currentInPositioning();
                break;
            }
            case STATUS_OUT_OF_RANGE:{
                currentOutOfRange();
                break;
            }
            case STATUS_NOT_OPENED:{
                currentNotOpened();
                break;
            }
            case STATUS_FAILED:{
                currentFailed();
                break;
            }
            case STATUS_SUCCESS:{
                currentSuccess();
                break;
            }
            case STATUS_UNSET:{
                currentUnset();
                break;
            }
            case STATUS_NOT_HAS_PERMISSION:{
                currentNotHasPermission();
                break;
            }
            default:{
                currentInPositioning();
                break;
            }
        }

        // The listener is notified after rendering, on every call, even when the status is
        // unchanged.
        if(mOnStatusChangeListener != null){
            mOnStatusChangeListener.onStatusChange(mStatus);
        }
    }


    public abstract void currentInPositioning();

    public abstract void currentOutOfRange();

    public abstract void currentNotOpened();

    public abstract void currentFailed();

    public abstract void currentSuccess();

    public abstract void currentUnset();

    public abstract void currentNotHasPermission();

    public interface OnStatusChangeListener {
        void onStatusChange(byte status);
    }
}
