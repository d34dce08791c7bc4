/*
 * Builds its whole view tree in code: a dimmed full-screen frame with a white panel at its bottom,
 * holding a bar (cancel, spacer, confirm) above a NumberPicker. It starts hidden. show makes the
 * frame visible and raises it above its siblings, and hide sets it to GONE. setDataList copies the
 * strings and moves the wheel back to the first entry. Confirm hides the frame and then reports
 * the wheel's value, except when the list is empty; getItem turns that position back into its
 * text.
 */
package com.taltevo.android.sdk.widget.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker that slides over the screen from the bottom (its caller adds getView to the
 * window's content): a bar with cancel and confirm over a wheel of texts. Confirm tells the
 * listener the picked position and hides it; cancel or a touch on the dimmed part hides it.
 */
public class PickerView {

    public interface OnPositiveClickListener {
        void onClick(int position);
    }

    private final FrameLayout mRoot;
    private final NumberPicker mNumberPicker;
    private final TextView mTvCancel;
    private final TextView mTvPositive;
    /**
     * Holds the picker's own copy of the shown strings. Its emptiness decides whether confirm
     * reports anything, because the wheel itself always holds at least one blank entry.
     */
    private final List<String> mDataList = new ArrayList<>();
    private OnPositiveClickListener mOnPositiveClickListener;

    public PickerView(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        mRoot = new FrameLayout(activity);
        mRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Half-transparent black laid over whatever is behind the picker.
        mRoot.setBackgroundColor(0x80000000);
        mRoot.setVisibility(View.GONE);
        // Taps that land on the dimmed area reach this frame and hide the picker.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // The panel is clickable so taps on its empty space are consumed here instead of reaching
        // the frame, which would hide the picker.
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        // 16dp in pixels. For example, at density 2.0 the labels get 32 px of side padding and 16
        // px top and bottom.
        int padding = (int) (16 * density);
        mTvCancel = new TextView(activity);
        mTvCancel.setText(R.string.core_cancel);
        mTvCancel.setPadding(padding, padding / 2, padding, padding / 2);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        mTvPositive = new TextView(activity);
        mTvPositive.setText(R.string.core_confirm);
        mTvPositive.setPadding(padding, padding / 2, padding, padding / 2);
        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is hidden before the callback runs, so a listener that calls show
                // leaves it visible.
                hide();
                if (mOnPositiveClickListener != null && !mDataList.isEmpty()) {
                    mOnPositiveClickListener.onClick(mNumberPicker.getValue());
                }
            }
        });
        bar.addView(mTvCancel);
        // A zero-width view with weight 1 takes all the spare width, pushing confirm to the right
        // edge.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(mTvPositive);
        panel.addView(bar);
        mNumberPicker = new NumberPicker(activity);
        mNumberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, the wheel stops at the first and last entries.
        mNumberPicker.setWrapSelectorWheel(false);
        panel.addView(mNumberPicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getView() {
        return mRoot;
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // The old displayed array is cleared before the range changes so it is never checked
        // against a range it no longer matches.
        mNumberPicker.setDisplayedValues(null);
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(Math.max(0, mDataList.size() - 1));
        mNumberPicker.setDisplayedValues(mDataList.isEmpty() ? new String[]{""} : mDataList.toArray(new String[0]));
        // Always returns to the first entry, unlike Picker.setData, which keeps the old position.
        mNumberPicker.setValue(0);
    }

    /**
     * The text at this position, or null past the list.
     */
    public String getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public void setCancelButtonVisibility(boolean visible) {
        // INVISIBLE keeps the cancel button's space in the bar, whereas GONE would remove it.
        mTvCancel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPositiveTextColor(int color) {
        mTvPositive.setTextColor(color);
    }

    public void show() {
        mRoot.setVisibility(View.VISIBLE);
        // Reorders the frame to the last of its parent's children so it draws over views that were
        // added after it.
        mRoot.bringToFront();
    }

    public void hide() {
        mRoot.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return mRoot.getVisibility() == View.VISIBLE;
    }
}
