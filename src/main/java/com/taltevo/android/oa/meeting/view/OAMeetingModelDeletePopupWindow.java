/*
 * Shows a full-screen popup offering delete and cancel, and tells a listener which of the two
 * closed it. The constructor inflates the layout and wires listeners, so the popup is ready once
 * built. Every show method first resets isDelete to false. The buttons call dismiss(true) or
 * dismiss(false), which records the choice before closing. The popup's own dismiss callback then
 * restores the activity window's alpha and passes isDelete on. Any dismissal that does not come
 * from a button therefore reports false.
 */
package com.taltevo.android.oa.meeting.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;

public class OAMeetingModelDeletePopupWindow {
    public Activity activity;
    public View mRoot;
    public PopupWindow mPopupWindow;
    public TextView mTvDelete, mTvCancel;
    public OnDismissListener mOnDismissListener;

    /**
     * Written by dismiss and reset to false by each show method; read only in the popup's dismiss
     * callback, so it must be set before the popup closes.
     */
    public boolean isDelete;

    public OAMeetingModelDeletePopupWindow(Activity activity) {
        this.activity = activity;
        initialize();
    }

    private void initView() {
        // Inflated with no parent, so the root starts without layout params;
        // refreshPopupWindowHeight handles that case.
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_meeting_model_delete, null);
        mTvDelete = mRoot.findViewById(R.id.tv_oa_meeting_model_delete);
        mTvCancel = mRoot.findViewById(R.id.tv_oa_meeting_model_cancel);

        mPopupWindow = new PopupWindow(mRoot, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A colour of 0 gives a fully transparent background, so only the inflated layout is
        // visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置可以在外侧点击取消
        mPopupWindow.setOutsideTouchable(true);
        //设置可以响应点击事件
        mPopupWindow.setTouchable(true);
        //设置布局可以获得焦点
        mPopupWindow.setFocusable(true);
        //设置弹出和退出动画
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    private void initData() {

    }

    private void initListener() {
        mTvDelete.setOnClickListener(listener);
        mTvCancel.setOnClickListener(listener);

        // Runs for every dismissal, whether from a button or from the popup closing itself. Alpha
        // is reset to 1 here even when the popup was shown by a variant that never dimmed the
        // window.
        mPopupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(isDelete);
            }
        });
    }

    /**
     * initView must run before initListener, because the listeners attach to the views and popup
     * that initView creates.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    /**
     * Makes the popup fill the space from yOffset down to the bottom of the display. With a
     * display height of 1920 and a yOffset of 600, both the root and the popup get a height of
     * 1320. If the root has no layout params yet, new ones are created before the height is set.
     */
    private void refreshPopupWindowHeight(int yOffset) {
        int bottomHeight = StaticUtils.getDisplayHeight() - yOffset;
        ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight);
        }
        layoutParams.height = bottomHeight;
        mRoot.setLayoutParams(layoutParams);
        mPopupWindow.setHeight(bottomHeight);
    }

    /**
     * Routes clicks by view id. The delete button closes the popup with true and the cancel button
     * with false; other ids do nothing.
     */
    public MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_oa_meeting_model_delete) {
                dismiss(true);
            } else if (v.getId() == R.id.tv_oa_meeting_model_cancel) {
                dismiss(false);
            }
        }
    };

    /**
     * The flag is stored before dismissing because the dismiss callback reads it synchronously
     * while the popup closes.
     */
    public void dismiss(boolean isDelete) {
        this.isDelete = isDelete;
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Values outside 0 to 1 are ignored. Exactly 1 clears the dim flag, and any other value, such
     * as the 0.5 used by show, adds it. The attributes are written back so the change takes
     * effect.
     */
    private void setBackgroundAlpha(float alpha){
        if (alpha < 0 || alpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * This is the only show variant that dims the activity, to 0.5, after placing the popup at the
     * bottom-left with no offset.
     */
    public void show() {
        isDelete = false;
        mPopupWindow.showAtLocation(mRoot, Gravity.BOTTOM | Gravity.LEFT, 0 , 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sizes the popup to the space below the anchor before showing it. For an anchor whose top is
     * at 200 with a height of 100 on a 1920 display, the height becomes 1620. Nothing happens if
     * the popup is already showing.
     */
    public void showAsDropDown(View anchor) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            int xOffset = location[0];
            int yOffset = location[1] + anchor.getHeight();
            refreshPopupWindowHeight(yOffset);
            isDelete = false;
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * The extra yOffset is added both to the height calculation and to the drop-down position. For
     * example, an anchor at 200 with a height of 100, an offset of 20 and a 1920 display gives a
     * height of 1600.
     */
    public void showAsDropDown(View anchor, final int xOffset, final int yOffset){
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int currentXOffset = location[0];
            int currentYOffset = location[1] + yOffset + anchor.getHeight();
            refreshPopupWindowHeight(currentYOffset);
            isDelete = false;
            mPopupWindow.showAsDropDown(anchor,xOffset,yOffset);
        }
    }

    /**
     * The height is measured from the parent's screen top plus yOffset, not from the parent's
     * bottom edge.
     */
    public void showAtLocation(View parent, int gravity, int xOffset, int yOffset) {
        if (!mPopupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int currentXOffset = location[0];
            int currentYOffset = location[1] + yOffset;
            refreshPopupWindowHeight(currentYOffset);
            isDelete = false;
            mPopupWindow.showAtLocation(parent, gravity, xOffset, yOffset);
        }
    }

    /**
     * isDelete is true only when the delete button closed the popup.
     */
    public interface OnDismissListener {
        void onDismiss(boolean isDelete);
    }
}
