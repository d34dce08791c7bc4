/*
 * Shows a full-screen popup anchored at the bottom that asks for confirmation and reports the
 * choice through OnDismissListener. The constructor inflates the view, builds the PopupWindow and
 * then wires the listeners. show() resets the choice and dims the activity window. Every close
 * passes through the PopupWindow dismiss callback, which restores opacity and reports the recorded
 * choice. The confire flag is the shared state: dismiss(boolean) writes it just before closing, so
 * a close that bypasses that method, such as the back key, reports the false set by show().
 */
package com.taltevo.android.oa.approval.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Desc: 重新提交
 *
 * com.taltevo.android.oa.approval.view
 */

public class OAApprovalResubmitPopupWindow {

    public PopupWindow mPopupWindow;
    public View mRoot;
    public RelativeLayout mRlContainer;
    public TextView mTvConfire;
    public TextView mTvCancel;
    public Activity activity;
    public OnDismissListener mOnDismissListener;
    /**
     * Result of the current showing; it stays false unless the confirm view calls dismiss(true).
     */
    public boolean confire;

    public OAApprovalResubmitPopupWindow(Activity activity) {
        this.activity = activity;
        initialize();
    }

    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {
        // This callback fires for any dismissal, so restoring the background here covers the back
        // key and outside touches as well as the buttons.
        mPopupWindow.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
            if (null != mOnDismissListener) {
                mOnDismissListener.onDismiss(confire);
            }
        });
        // Tapping the container area closes the popup as a cancel, the same as the cancel view.
        mRlContainer.setOnClickListener(this.listener);
        mTvConfire.setOnClickListener(this.listener);
        mTvCancel.setOnClickListener(this.listener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initialize() attaches it.
     */
    public MildClickListener listener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.rl_container) {
                dismiss(false);
            } else if (v.getId() == R.id.tv_confirm) {
                dismiss(true);
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss(false);
            }
        }
    };

    private void initView() {
        mRoot = LayoutInflater.from(activity).inflate(R.layout.view_oa_approval_resubmit, null);
        mRlContainer = (RelativeLayout) mRoot.findViewById(R.id.rl_container);
        mTvConfire = (TextView) mRoot.findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) mRoot.findViewById(R.id.tv_cancel);

        // Matching the parent in both directions makes the popup cover the screen. With a
        // transparent background set and focus enabled, the back key can close it.
        mPopupWindow = new PopupWindow(mRoot,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim);
    }

    public void show() {
        // Reset before each showing, so a choice from an earlier showing is never reported again.
        confire = false;
        mPopupWindow.showAtLocation(mRoot, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    public void dismiss(boolean confire) {
        this.confire = confire;
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Values outside 0 to 1 are ignored and the window is left unchanged.
        if (bgAlpha < 0 || bgAlpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag; show() passes 0.5, which sets the window alpha to
        // 0.5 and adds FLAG_DIM_BEHIND.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss(boolean confire);
    }
}
