/*
 * One bottom-menu item made of an icon, a label and a number badge, inflated from a layout that is
 * added as this FrameLayout's child. The constructor reads optional XML attributes for the label,
 * colors, icon, badge count, badge cap and plus sign, and passes each one to its setter. The badge
 * state is kept in mSignal, mSignalMax and mSignalNeedPlus. setSignal turns that state into badge
 * text and visibility, and changing the cap or the plus flag runs setSignal again with the stored
 * count, so the text stays in step. setSelected passes selection on to the icon, label and badge
 * so their state lists can change how they look.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.R;

public class BottomMenuItemView extends FrameLayout {

    public static final String TAG = "WorkReportBottomMenuItemView";

    public AppCompatImageView mIvWorkReportBottomMenuItemIcon;
    public TextView           mTvWorkReportBottomMenuItemLabel;
    /**
     * View whose width setSignal sets to half the badge width.
     */
    public View               mTvWorkReportBottomMenuItemLocation;
    public TextView           mTvWorkReportBottomMenuItemSignal;
    /**
     * Current badge count; setSignal clamps it so it is never below 0.
     */
    public int mSignal = 0;
    /**
     * Counts above this cap are shown as the cap; the default shows every count in full.
     */
    public int mSignalMax = Integer.MAX_VALUE;
    /**
     * Whether a capped count is shown with a trailing "+".
     */
    public boolean mSignalNeedPlus = true;

    public BottomMenuItemView(Context context) {
        this(context, null);
    }

    public BottomMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(LayoutInflater.from(context).inflate(R.layout.view_workreport_bottom_menu_item, null));
        mIvWorkReportBottomMenuItemIcon = findViewById(R.id.iv_workreport_bottom_menu_item_icon);
        // The icon is drawn as the view's background, so the color selector is applied as a
        // background tint in SRC_IN mode, which recolors the icon's opaque pixels for each state.
        ViewCompat.setBackgroundTintList(mIvWorkReportBottomMenuItemIcon, ContextCompat.getColorStateList(getContext(), R.color.bottom_menu_tint_selector));
        ViewCompat.setBackgroundTintMode(mIvWorkReportBottomMenuItemIcon, PorterDuff.Mode.SRC_IN);
        mTvWorkReportBottomMenuItemLabel = findViewById(R.id.tv_workreport_bottom_menu_item_label);
        mTvWorkReportBottomMenuItemLocation = findViewById(R.id.tv_workreport_bottom_menu_item_location);
        mTvWorkReportBottomMenuItemSignal = findViewById(R.id.tv_workreport_bottom_menu_item_signal);

        // getIndex walks only the attributes actually set. Because setSignalMax and
        // setSignalNeedPlus redraw the stored count, the badge comes out the same whatever order
        // the count, cap and plus flag are read in.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomMenuItemView, defStyleAttr, 0);
        if(ta != null){
            int n = ta.getIndexCount();
            for(int i = 0; i < n; i++){
                int attr = ta.getIndex(i);
                if(attr == R.styleable.BottomMenuItemView_itemLabel){
                    setLabel(ta.getString(attr));
                }else if(attr == R.styleable.BottomMenuItemView_itemLabelColor){
                    int colorId = ta.getResourceId(attr, 0);
                    // A resource id of 0 means the attribute holds a literal color and not a
                    // reference, so the raw color is read; otherwise the resource path keeps any
                    // color state list.
                    if(colorId == 0){
                        setLabelColor(ta.getColor(attr, Color.BLACK));
                    }else{
                        setLabelResourceColor(colorId);
                    }
                }else if(attr == R.styleable.BottomMenuItemView_itemIcon){
                    int drawableId = ta.getResourceId(attr, 0);
                    setIcon(drawableId);
                }else if(attr == R.styleable.BottomMenuItemView_itemSignal){
                    setSignal(ta.getInt(attr, 0));
                }else if(attr == R.styleable.BottomMenuItemView_itemSignalBackgroundColor){
                    int colorId = ta.getResourceId(attr, 0);
                    if(colorId == 0){
                        setSignalBackgroundColor(ta.getColor(attr, Color.BLACK));
                    }else{
                        setSignalBackgroundResourceColor(colorId);
                    }
                }else if(attr == R.styleable.BottomMenuItemView_itemSignalColor){
                    int colorId = ta.getResourceId(attr, 0);
                    if(colorId == 0){
                        setSignalColor(ta.getColor(attr, Color.BLACK));
                    }else{
                        setSignalResourceColor(colorId);
                    }
                }else if(attr == R.styleable.BottomMenuItemView_itemSignalMax){
                    setSignalMax(ta.getInt(attr, 0));
                }else if(attr == R.styleable.BottomMenuItemView_itemSignalNeedPlus){
                    setSignalNeedPlus(ta.getBoolean(attr, true));
                }
            }
            // The TypedArray is recycled once, after every attribute has been read.
            ta.recycle();
        }
    }

    public String getLabel() {
        return this.mTvWorkReportBottomMenuItemLabel.getText().toString();
    }

    public int getSignal() {
        return this.mSignal;
    }

    public void setDrawable(Drawable drawable){
        // setBackground exists from JELLY_BEAN on; older versions use setBackgroundDrawable, which
        // does the same job.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
            mIvWorkReportBottomMenuItemIcon.setBackgroundDrawable(drawable);
        }else{
            mIvWorkReportBottomMenuItemIcon.setBackground(drawable);
        }
    }

    public void setIcon(int drawableId) {
        this.mIvWorkReportBottomMenuItemIcon.setBackgroundResource(drawableId);
    }

    public void setLabel(String label) {
        this.mTvWorkReportBottomMenuItemLabel.setText(label);
    }

    public void setLabelColor(@ColorInt int color){
        this.mTvWorkReportBottomMenuItemLabel.setTextColor(color);
    }

    public void setLabelResourceColor(@ColorRes int colorId){
        ColorStateList colorStateList = getResources().getColorStateList(colorId);
        // If the resource gives no state list, the plain color of the same id is used.
        if(null == colorStateList){
            this.mTvWorkReportBottomMenuItemLabel.setTextColor(getResources().getColor(colorId));
        }else{
            this.mTvWorkReportBottomMenuItemLabel.setTextColor(colorStateList);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.mIvWorkReportBottomMenuItemIcon.setSelected(selected);
        this.mTvWorkReportBottomMenuItemLabel.setSelected(selected);
        this.mTvWorkReportBottomMenuItemSignal.setSelected(selected);
    }

    public void setSignal(int signal) {

        // Negative counts are clamped to zero.
        if (signal < 0) {
            signal = 0;
        }
        this.mSignal = signal;

        StringBuffer signalStr = new StringBuffer();
        // Zero hides the badge completely, though its text is still set to "0".
        if (signal == 0) {
            signalStr.append("0");
            this.mTvWorkReportBottomMenuItemSignal.setVisibility(GONE);
        } else if (signal > this.mSignalMax) {
            signalStr.append(this.mSignalMax);
            signalStr.append(mSignalNeedPlus ? "+" : "");
            this.mTvWorkReportBottomMenuItemSignal.setVisibility(VISIBLE);
        } else {
            signalStr.append(signal);
            this.mTvWorkReportBottomMenuItemSignal.setVisibility(VISIBLE);
        }

        this.mTvWorkReportBottomMenuItemSignal.setText(signalStr);

        // Runs only once the badge has a measured width. The 100ms delay gives the new text time
        // to be laid out before its width is read, and the view then gets half of it: a 40px badge
        // gives a 20px width.
        if(mTvWorkReportBottomMenuItemSignal.getWidth() > 0){
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int width = mTvWorkReportBottomMenuItemSignal.getWidth();
                    ViewGroup.LayoutParams layoutParams = mTvWorkReportBottomMenuItemLocation.getLayoutParams();
                    layoutParams.width = width / 2;
                    mTvWorkReportBottomMenuItemLocation.setLayoutParams(layoutParams);
                }
            }, 100);
        }
    }

    public void setSignalBackgroundColor(@ColorInt int color){
        // The cast needs the badge background to be a GradientDrawable, whose fill color can then
        // be changed directly.
        GradientDrawable gradientDrawable = (GradientDrawable) mTvWorkReportBottomMenuItemSignal.getBackground();
        gradientDrawable.setColor(color);
    }

    public void setSignalBackgroundResourceColor(@ColorRes int colorId){
        ColorStateList colorStateList = getResources().getColorStateList(colorId);
        GradientDrawable gradientDrawable = (GradientDrawable) mTvWorkReportBottomMenuItemSignal.getBackground();
        if(colorStateList == null){
            gradientDrawable.setColor(getResources().getColor(colorId));
        }else{
            // The fill takes one color, so only the state list's default color is used.
            gradientDrawable.setColor(colorStateList.getDefaultColor());
        }
    }

    public void setSignalColor(@ColorInt int color){
        this.mTvWorkReportBottomMenuItemSignal.setTextColor(color);
    }

    public void setSignalMax(int signalMax) {
        // Changing the cap redraws the current count: a count of 120 with the cap lowered to 99
        // then shows "99+".
        this.mSignalMax = signalMax;

        setSignal(this.mSignal);

    }

    public void setSignalNeedPlus(boolean signalNeedPlus) {
        // Redraws the current count so a capped badge gains or loses its "+" straight away.
        this.mSignalNeedPlus = signalNeedPlus;

        setSignal(this.mSignal);

    }

    public void setSignalResourceColor(@ColorRes int colorId){

        ColorStateList colorStateList = getResources().getColorStateList(colorId);
        if(null == colorStateList){
            this.mTvWorkReportBottomMenuItemSignal.setTextColor(getResources().getColor(colorId));
        }else{
            this.mTvWorkReportBottomMenuItemSignal.setTextColor(colorStateList);
        }
    }

}
