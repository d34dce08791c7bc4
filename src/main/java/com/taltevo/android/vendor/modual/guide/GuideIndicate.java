/*
 * Shows a full-window guide overlay over an Activity. Callers queue ElementBean highlights,
 * optionally set the touch mode and a listener, then call show(). show() hands the elements to a
 * GuideView, draws an arrow and an optional caption next to each element that asks for one, and
 * attaches the overlay to the window's decor view. remove() detaches the overlay, lets the
 * GuideView release its state, drops the reference and notifies the listener. A second show()
 * while the overlay is attached, or any show() after remove(), does nothing.
 */
package com.taltevo.android.vendor.modual.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图层指引View
 */
public class GuideIndicate {

    /**
     * CENTER and INDICATE_DIRECTION_NONE share the value 0. addIndicateImg has no branch for 0, so
     * such an element falls into its final branch, which puts the arrow to the left of and above
     * the element.
     */
    public static final int CENTER = 0;
    public static final int INDICATE_DIRECTION_NONE = 0;
    /**
     * 左上方向
     */
    public static final int INDICATE_DIRECTION_LEFT_TOP = 1;
    /**
     * 右上方向
     */
    public static final int INDICATE_DIRECTION_RIGHT_TOP = 2;
    /**
     * 左下方向
     */
    public static final int INDICATE_DIRECTION_LEFT_BOTTOM = 3;
    /**
     * 右下方向
     */
    public static final int INDICATE_DIRECTION_RIGHT_BOTTOM = 4;

    /**
     * These fields are public and are set up in init. mContext must be an Activity, because
     * mActivity and mParentView are cast from it.
     */
    public Context mContext;
    public Activity mActivity;
    public FrameLayout mParentView;
    public List<ElementBean> mHoleList;
    /**
     * Defaults to true, so unless this is changed, any touch on the overlay dismisses it.
     */
    public boolean mEveryWhereTouchable=true;
    public OnGuideChangedListener mOnGuideChangedListener;
    /**
     * Becomes null after remove(), which is what turns later show() calls into no-ops.
     */
    public GuideView mGuideView;

    public GuideIndicate(Context context){
        init(context);

    }
    /**
     * Throws ClassCastException if the context is not an Activity or its decor view is not a
     * FrameLayout. The GuideView is created here but stays detached until show().
     */
    private GuideIndicate init(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        mParentView = (FrameLayout) ((Activity) mContext).getWindow().getDecorView();
        mGuideView = new GuideView(mActivity);
        mHoleList = new ArrayList<>();

        return this;
    }

    /**
     * Only queues the element; nothing is drawn until show(). Adding the same element twice keeps
     * two separate entries.
     */
    public GuideIndicate addHighLightView(ElementBean element) {
        mHoleList.add(element);
        return this;
    }

    /**
     * Called by show() for each element with needIndicate set. It places an arrow sized 40 by 86
     * dp beside the element's rectangle. If describe is non-empty, it also adds a white caption
     * 200 dp wide, centred on the arrow's horizontal midpoint.
     */
    public GuideIndicate addIndicateImg(ElementBean view) {
        RectF rectf = view.getRectF();
        int left =  (int) rectf.left;
        // Top and bottom are moved up by the status bar height. show() pads mGuideView's top by
        // the same amount, so these positions line up with the padded content area.
        int top = (int)  rectf.top - DensityUtils.getStatusBarHeight(mActivity) ;
        int right = (int) rectf.right;
        int bottom = (int)  rectf.bottom- DensityUtils.getStatusBarHeight(mActivity) ;

        int location = view.getIndicate();
        String describe = view.getDescribe();
        int wText= DensityUtils.dp2px(mContext,200);
        int gap = DensityUtils.dp2px(mContext,25);
        int w = DensityUtils.dp2px(mContext,40);
        int h = DensityUtils.dp2px(mContext,86);
        // offset stays 0, so an arrow placed below an element starts exactly at the element's
        // bottom edge.
        int offset = 0;
        int x ;
        int y ;
        int xText ;
        int yText ;
        ImageView view_icon = new ImageView(mActivity);
        // Direction 1 puts the arrow 10 dp to the right of the element's right edge, starting at
        // its bottom, with the caption 2 dp under the arrow. Example: suppose dp2px gives 80 for
        // w, 172 for h, 400 for wText, 20 for 10 dp and 4 for 2 dp. With right 300 and bottom 500,
        // x = 320, y = 500, xText = 320 + 40 - 200 = 160, and yText = 500 + 172 + 4 = 676.
        if (location == 1){
            x = right + DensityUtils.dp2px(mContext,10);
            y = bottom + offset;
            xText = x + w/2 - wText/2;
            yText = y + h + DensityUtils.dp2px(mContext,2);
            view_icon.setImageResource(R.drawable.uikit_guide_arrow_top_left_corner);
            LayoutParams layoutParams = new LayoutParams(w,h);
            layoutParams.setMargins(x,y,0,0);
            view_icon.setLayoutParams(layoutParams);
            mGuideView.addView(view_icon,layoutParams);
            if (!TextUtils.isEmpty(describe)) {
                TextView view_text = new TextView(mActivity);
                LayoutParams layoutParams_text = new LayoutParams(wText, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_text.setMargins(xText, yText, 0, 0);
                view_text.setLayoutParams(layoutParams_text);
                // The id comes from the current child count, which already includes the arrow just
                // added, so each later caption gets a larger id.
                view_text.setId(mGuideView.getChildCount() + 1);
                view_text.setText(describe);
                view_text.setTextSize(16);
                view_text.setTextColor(Color.WHITE);
                mGuideView.addView(view_text, layoutParams_text);
            }
        }else if (location == 2){
            // Direction 2 mirrors direction 1: the arrow's right edge sits 10 dp left of the
            // element's left edge, still hanging below the element.
            x = left - w - DensityUtils.dp2px(mContext,10);
            y = bottom + offset;
            xText = x + w/2 - wText/2;
            yText = y + h + DensityUtils.dp2px(mContext,2);
            view_icon.setImageResource(R.drawable.uikit_guide_arrow_top_right_corner);
            LayoutParams layoutParams = new LayoutParams(w,h);
            layoutParams.setMargins(x,y,0,0);
            view_icon.setLayoutParams(layoutParams);
            mGuideView.addView(view_icon,layoutParams);
            if (!TextUtils.isEmpty(describe)) {
                TextView view_text = new TextView(mActivity);
                LayoutParams layoutParams_text = new LayoutParams(wText, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_text.setMargins(xText, yText, 0, 0);
                view_text.setLayoutParams(layoutParams_text);
                view_text.setId(mGuideView.getChildCount() + 1);
                view_text.setText(describe);
                view_text.setTextSize(16);
                view_text.setTextColor(Color.WHITE);
                mGuideView.addView(view_text, layoutParams_text);
            }
        }else if (location == 3){
            // Direction 3 puts the arrow to the right of the element, with the arrow's bottom on
            // the element's top edge. The caption's top sits 25 dp (gap) above the arrow's top.
            x = right + DensityUtils.dp2px(mContext,10);
            y = top - h;
            xText = x + w/2 - wText/2;
            yText = y - gap;

            view_icon.setImageResource(R.drawable.uikit_guide_arrow_lower_left_corner);
            LayoutParams layoutParams = new LayoutParams(w,h);
            layoutParams.setMargins(x,y,0,0);
            view_icon.setLayoutParams(layoutParams);
            mGuideView.addView(view_icon,layoutParams);

            if (!TextUtils.isEmpty(describe)) {
                TextView view_text = new TextView(mActivity);
                LayoutParams layoutParams_text = new LayoutParams(wText, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_text.setMargins(xText, yText, 0, 0);
                view_text.setLayoutParams(layoutParams_text);
                view_text.setId(mGuideView.getChildCount() + 1);
                view_text.setText(describe);
                view_text.setTextSize(16);
                view_text.setTextColor(Color.WHITE);
                mGuideView.addView(view_text, layoutParams_text);
            }
        }else{
            // Every other direction value lands here, including 4 and 0: the arrow goes to the
            // left of and above the element, with the caption above it.
            x = left - w - DensityUtils.dp2px(mContext,10);
            y = top - h;

            xText = x + w/2 - wText/2;
            yText = y - gap;

            view_icon.setImageResource(R.drawable.uikit_guide_arrow_lower_right_corner);
            LayoutParams layoutParams = new LayoutParams(w,h);
            layoutParams.setMargins(x,y,0,0);
            view_icon.setLayoutParams(layoutParams);
            mGuideView.addView(view_icon,layoutParams);
            if (!TextUtils.isEmpty(describe)) {
                TextView view_text = new TextView(mActivity);
                LayoutParams layoutParams_text = new LayoutParams(wText, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_text.setMargins(xText, yText, 0, 0);
                view_text.setLayoutParams(layoutParams_text);
                view_text.setText(describe);
                view_text.setTextSize(16);
                view_text.setTextColor(Color.WHITE);
                // Only this branch centres the caption text horizontally inside its 200 dp box.
                view_text.setGravity(Gravity.CENTER_HORIZONTAL);
                view_text.setId(mGuideView.getChildCount() + 1);
                mGuideView.addView(view_text, layoutParams_text);
            }
        }
        return this;
    }


    /**
     * 是否点击其他的都消失
     * @param isUp 是否点击其他都消失   true 点击 false不点击
     */
    public GuideIndicate setEveryWhereTouchable(boolean isUp) {
        // Takes effect only if set before show(), because the touch listener is installed there.
        mEveryWhereTouchable = isUp;
        return this;
    }

    /**
     * Set this before show() to receive onShowed. onRemoved fires only from remove(), and only
     * while the overlay is attached.
     */
    public void setOnGuideChangedListener(OnGuideChangedListener onGuideChangedListener) {
        mOnGuideChangedListener = onGuideChangedListener;
    }

    public void show() {
        // Returns if the overlay is already attached, or if remove() has nulled the view, so
        // indicators are never added twice to an attached overlay.
        if (mGuideView == null || mGuideView.getParent() != null) {
            return;
        }
        // Padding by the status bar height keeps the content below the status bar. This matches
        // the shift applied in addIndicateImg.
        int top = DensityUtils.getStatusBarHeight(mActivity);
        mGuideView.setPadding(0, top, 0, 0);
        mGuideView.setDate(mHoleList);
        // Indicators are created here, after setDate has received the full list, rather than when
        // each element is added.
        for (int i = 0; i < mHoleList.size(); i++) {
            ElementBean elementBean = mHoleList.get(i);
            if (elementBean.isNeedIndicate()) {
                addIndicateImg(elementBean);
            }
        }
        // The overlay fills the decor view, so it covers the whole window, including the status
        // bar area.
        mParentView.addView(mGuideView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        if (mOnGuideChangedListener != null) {
            mOnGuideChangedListener.onShowed();
        }

        // The listener returns false, so this handler does not consume the touch event after
        // remove() runs.
        if(mEveryWhereTouchable) {
            mGuideView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    remove();
                    return false;
                }
            });
        }
    }

    public void remove() {
        // Does nothing unless the overlay is attached, so onRemoved fires once per attachment.
        if (mGuideView != null && mGuideView.getParent() != null) {
            //清除mGuideView缓存,主要是garbage.设置引用为空，虚拟机不同回收机制释放内存
            mGuideView.recycler();
            ((ViewGroup) mGuideView.getParent()).removeView(mGuideView);
            // Nulling the view blocks any later show() on this instance; a new GuideIndicate is
            // needed to show the guide again.
            mGuideView = null;

            if (mOnGuideChangedListener != null) {
                mOnGuideChangedListener.onRemoved();
            }
        }

    }

    public interface OnGuideChangedListener {
        void onShowed();

        void onRemoved();
    }

}
