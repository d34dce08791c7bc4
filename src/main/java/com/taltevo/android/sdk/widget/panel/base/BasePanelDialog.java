/*
 * Base for a dialog whose content sits in a panel fragment inside PanelBaseActivity, coordinated
 * only through the default EventBus. Each instance carries a random flag, and every subscriber
 * returns early for events with a different flag, so several dialogs can coexist. An expanded
 * event sets isShowing and calls the listener and then onShow. A collapsed event clears isShowing,
 * calls the listener and onDismiss, drops activity and unregisters. Because of that, show must
 * register again before the dialog is reused.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;

import androidx.annotation.ColorInt;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 面板Dialog基类，用作高度自定义内容的Dialog区域
 *
 * 该Dialog将内容展现在一个PanelFragment里面
 */
public abstract class BasePanelDialog<T> {

    /**
     * Called on the main thread with a non-null fragment once the top panel fragment tagged with
     * this flag exists; subclasses fill in content here.
     */
    public abstract void onCreated(BasePanelFragment fragment);

    //----------------------------------------------------------------------------------------------
    // 记录当前Dialog 打开或关闭的状态
    //----------------------------------------------------------------------------------------------
    public boolean isShowing;

    //----------------------------------------------------------------------------------------------
    // 设置对应参数请使用set开头的函数
    //
    // 每个PanelDialog都对应一个独立的flag，保证只有当前PanelDialog监听并响应自己flag的事件
    //----------------------------------------------------------------------------------------------
    public int flag =  UUID.randomUUID().hashCode();
    /**
     * Cleared when the panel collapses; show assigns it again.
     */
    public Activity activity;
    public boolean draggable;

    @ColorInt
    public int mBackgroundColor;
    public OnDialogStatusListener onDialogStatusListener;
    public T panelFragmentBuilder;

    public BasePanelDialog(Activity activity) {
        this.activity = activity;
        // Registering here keeps the instance referenced by the bus until a collapsed event with
        // this flag unregisters it.
        EventBus.getDefault().register(this);
    }

    //----------------------------------------------------------------------------------------------
    // 订阅PanelBaseActivity的OnTopPanelFragmentCreatedEvent
    //----------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTopPanelFragmentCreatedEvent(PanelBaseActivity.OnTopPanelFragmentCreatedEvent event) {
        if (event == null) return;
        // Ignores events meant for other dialogs, since every dialog instance receives every
        // event.
        if (event.getFlag() != flag) return;
        BasePanelFragment fragment = event.getFragment();
        if (fragment == null) return;
        // 回调已创建的Fragment
        onCreated(fragment);
    }

    //----------------------------------------------------------------------------------------------
    //订阅PanelBaseActivity的PanelDialogCollapsedEvent 监听关闭状态
    //----------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogCollapsedEvent(PanelDialogCollapsedEvent event) {
        if (event == null) return;
        if (event.getFlag() != flag) return;
        // The listener is notified before the subclass hook, the same order used for showing.
        isShowing = false;
        if (onDialogStatusListener != null) {
            onDialogStatusListener.onDismiss();
        }
        onDismiss();
        // Activity is released and the subscription removed; the isRegistered check avoids
        // unregistering twice if this event repeats.
        activity = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //----------------------------------------------------------------------------------------------
    //订阅PanelBaseActivity的PanelDialogExpandedEvent 监听打开状态
    //----------------------------------------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelDialogExpandedEvent(PanelDialogExpandedEvent event) {
        if (event == null) return;
        if (event.getFlag() != flag) return;
        isShowing = true;
        if (onDialogStatusListener != null) {
            onDialogStatusListener.onShow();
        }
        onShow();
    }

    public void onShow() {

    }

    public void onDismiss() {

    }

    //----------------------------------------------------------------------------------------------
    //  结束当前Dialog
    //----------------------------------------------------------------------------------------------
    public final void dismiss(){
        // Only requests closing; isShowing and the callbacks change when the matching collapsed
        // event arrives.
        EventBus.getDefault().post(new ClosePanelDialogEvent(flag));
    }

    public int getFlag() {
        return flag;
    }

    public boolean isShowing() {
        return isShowing;
    }

    //----------------------------------------------------------------------------------------------
    //  设置Dialog背景色
    //----------------------------------------------------------------------------------------------
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
        this.onDialogStatusListener = onDialogStatusListener;
    }

    public void setPanelFragmentBuilder(T panelFragmentBuilder){
        this.panelFragmentBuilder = panelFragmentBuilder;
    }

    public void show(Activity activity) {
        this.activity = activity;
        // The guard is needed because EventBus throws when an already registered subscriber
        // registers again, as it would right after construction.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
}
