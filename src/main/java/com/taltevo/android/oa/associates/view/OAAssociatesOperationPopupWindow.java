/*
 * Shows a small popup with a like checkbox and a comment label, built once in the constructor by
 * inflating the layout, finding the two views and attaching their listeners, in that order. A tap
 * on either view reports a type code to the single OnDismissListener and then closes the popup,
 * but only when that listener has been set. setChecked changes the checkbox without triggering
 * that report. Each show method does nothing if the popup is already visible; all but
 * showAsDropTop first resize the popup to the screen height left below a computed y.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;

/**
 * 处理点赞和评论的弹层
 */
public class OAAssociatesOperationPopupWindow {

    public Context context;
    public View mRoot;
    public PopupWindow mOAAssociatesOpreatePopupWindow;
    public ViewGroup parent;
    public CheckBox mCbLike;
    public TextView mTvComment;
    public OnDismissListener mOnDismissListener;
    /**
     * Type codes passed to OnDismissListener.onDismiss: IS_LIKE after a checkbox change,
     * ADD_COMMENT after a comment tap.
     */
    public static final int IS_LIKE = 1;
    public static final int ADD_COMMENT = 2;
    /**
     * Holds only the last value given to setChecked; taps on the checkbox do not update it.
     */
    public boolean isChecked;

    public OAAssociatesOperationPopupWindow(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        initialize();
    }

    /**
     * initView must run first, because initListener attaches to the views it finds.
     */
    private void initialize() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Passing parent with attachToRoot false leaves the view unattached but gives it layout
        // params, which the height and offset code later reads.
        mRoot = LayoutInflater.from(context).inflate(R.layout.view_oa_associates_opreation, parent, false);
        mOAAssociatesOpreatePopupWindow = new PopupWindow(mRoot, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mOAAssociatesOpreatePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mOAAssociatesOpreatePopupWindow.setOutsideTouchable(true);
        mOAAssociatesOpreatePopupWindow.setTouchable(true);
        mOAAssociatesOpreatePopupWindow.setFocusable(true);
        mOAAssociatesOpreatePopupWindow.setAnimationStyle(R.style.Animation_Dialog);
        mCbLike = mRoot.findViewById(R.id.ckb_like);
        mTvComment = mRoot.findViewById(R.id.tv_comment);
    }

    /**
     * Kept in a field so setChecked can detach and reattach this same instance; it reports IS_LIKE
     * whether the box became checked or unchecked.
     */
    public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(IS_LIKE);
                OAAssociatesOperationPopupWindow.this.dismiss();
            }
        }
    };

    private void initListener() {
        mCbLike.setOnCheckedChangeListener(listener);
        mTvComment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(ADD_COMMENT);
                    OAAssociatesOperationPopupWindow.this.dismiss();
                }
            }
        });
    }

    private void initData() {

    }

    public boolean isShowing() {
        return mOAAssociatesOpreatePopupWindow.isShowing();
    }

    /**
     * Detaching the listener first stops this programmatic change from reporting IS_LIKE and
     * closing the popup; the label switches between the two texts to match the new state.
     */
    public void setChecked(boolean check) {
        isChecked = check;
        if (mCbLike != null) {
            mCbLike.setOnCheckedChangeListener(null);
            mCbLike.setChecked(check);
            mCbLike.setText(check ? "取消" : "点赞");
            mCbLike.setOnCheckedChangeListener(listener);
        }
    }

    public interface OnDismissListener {

        void onDismiss(int type);

    }

    /**
     * 动态改造PopupWindow的高度
     *
     * @param viewheight
     */
    private void refreshPopupWindowHeight(int viewheight) {
        // Example: a display height of 1920 and viewheight 500 give a popup height of 1420, the
        // space below screen y 500.
        int height = StaticUtils.getDisplayHeight() - viewheight;
        // Edits the root's existing params in place and also sets the window height, so content
        // and window agree.
        ViewGroup.LayoutParams params = mRoot.getLayoutParams();
        params.height = height;
        mRoot.setLayoutParams(params);
        mOAAssociatesOpreatePopupWindow.setHeight(height);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public void dismiss() {
        mOAAssociatesOpreatePopupWindow.dismiss();
    }

    /**
     * y is the anchor's bottom edge on screen: a top of 400 and a height of 100 give 500.
     */
    public void showAsDropDown(View anchor) {
        if (!mOAAssociatesOpreatePopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + anchor.getHeight();
            refreshPopupWindowHeight(y);
            mOAAssociatesOpreatePopupWindow.showAsDropDown(anchor);
        }
    }

    public void showAtLocation(View anchor, int gravity, int x, int y) {
        if (!mOAAssociatesOpreatePopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x1 = location[0];
            // Here y1 is the anchor's screen top plus the y argument, without the anchor's height.
            int y1 = location[1] + y;
            refreshPopupWindowHeight(y1);
            mOAAssociatesOpreatePopupWindow.showAtLocation(anchor, gravity, x, y);
        }
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!mOAAssociatesOpreatePopupWindow.isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x1 = location[0];
            // Adds both yoff and the anchor's height to the anchor's screen top, matching where
            // the drop-down will start.
            int y1 = location[1] + yoff + anchor.getHeight();
            refreshPopupWindowHeight(y1);
            mOAAssociatesOpreatePopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    public void showAsDropTop(View anchor) {
        // Posted so the anchor has been laid out and its width and height are known; unlike the
        // other show methods, the height is not recomputed here.
        anchor.post(() -> {
            if (!mOAAssociatesOpreatePopupWindow.isShowing()) {
                ViewGroup.LayoutParams rootLayoutParams = mRoot.getLayoutParams();
                int popWidth = rootLayoutParams.width;
                int popHeight = rootLayoutParams.height;
                int parentWidth = anchor.getWidth();
                int parentHeight = anchor.getHeight();
                int padding = DensityUtils.dp2px(mRoot.getContext(), 2);
                // The x offset lines up the right edges, and the y offset lifts the popup above
                // the anchor's top with a 2dp gap; for example, a 300x100 anchor, a 200x80 popup
                // and 6px padding give offsets 100 and -186.
                mOAAssociatesOpreatePopupWindow.showAsDropDown(anchor, parentWidth - popWidth, -parentHeight - popHeight - padding);
            }
        });
    }
}
