/*
 * Popup that stacks filter sections above a reset and confirm bar, with a retry view that can
 * replace both. Sections are registered through addFilterView, which records them for reset and
 * value merging and adds their views to the container. Reset clears every section, calls its
 * listener and, by default, closes the popup. Confirm calls its listener and always closes.
 * general and error switch between the normal views and the retry view.
 */
package com.taltevo.android.oa.workreport.view.filter;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down panel that stacks filter sections above a reset / confirm bar. Reset clears every
 * section; confirm hands back the merged values of all sections and closes the panel. While the
 * sections' data cannot be loaded, error() shows a retry button in their place.
 */
public class FilterPopupWindow extends PopupWindow {

    public Context mContext;
    /**
     * Kept in the order they were added; this order sets both their on-screen order and which
     * section wins a shared key in getValues.
     */
    public List<Filter> mFilters = new ArrayList<>();
    public LinearLayout mLlFilterContainer;
    public View mLlFilterError;
    public RelativeLayout mRlFilterOperate;
    /**
     * When true, the default, a tap on reset also closes the popup; set it to false to keep the
     * popup open after clearing.
     */
    public boolean mResetDismiss = true;

    public OnResetButtonClickListener mOnResetButtonClickListener;
    public OnConfirmButtonClickListener mOnConfirmButtonClickListener;
    public OnRetryButtonClickListener mOnRetryButtonClickListener;

    public FilterPopupWindow(Context context) {
        // The width matches the parent and the height wraps the sections. The final true makes the
        // popup focusable, so it receives key events while it is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_workreport_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        View root = getContentView();
        mLlFilterContainer = root.findViewById(R.id.ll_filter_container);
        mLlFilterError = root.findViewById(R.id.ll_filter_error);
        mRlFilterOperate = root.findViewById(R.id.rl_filter_operate);
        // With outside touch on, a tap outside the popup closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.workreport_filter_background)));

        root.findViewById(R.id.btn_filter_reset).setOnClickListener(v -> {
            // Sections are cleared before the reset listener runs, so a listener that calls
            // getValues sees the cleared values.
            for (Filter filter : mFilters) {
                filter.reset();
            }
            if (mOnResetButtonClickListener != null) {
                mOnResetButtonClickListener.onClick();
            }
            if (mResetDismiss) {
                dismiss();
            }
        });
        root.findViewById(R.id.btn_filter_confirm).setOnClickListener(v -> {
            // The confirm listener runs before dismiss, so it can still read getValues and the
            // open popup, and any dismiss listener fires after it.
            if (mOnConfirmButtonClickListener != null) {
                mOnConfirmButtonClickListener.onClick();
            }
            dismiss();
        });
        root.findViewById(R.id.btn_filter_retry).setOnClickListener(v -> {
            if (mOnRetryButtonClickListener != null) {
                // Only the listener is called; the popup stays in the error state until the caller
                // calls general.
                mOnRetryButtonClickListener.onClick(v);
            }
        });
    }

    public void addFilterView(Filter filter) {
        mFilters.add(filter);
        // The section's view is added once, so adding the same filter twice would place one view
        // under two parents.
        mLlFilterContainer.addView(filter.getFilterView());
    }

    /**
     * The values of all sections in one set; a key set by two sections keeps the later one.
     */
    public ContentValues getValues() {
        // For example, a type section giving workreport_type_selected and a date section giving
        // both date keys merge into one set of three keys. Sections that return null are skipped.
        ContentValues values = new ContentValues();
        for (Filter filter : mFilters) {
            ContentValues v = filter.getValues();
            if (v != null) {
                values.putAll(v);
            }
        }
        return values;
    }

    public RelativeLayout getRlFilterOperate() {
        return mRlFilterOperate;
    }

    public void setResetDismiss(boolean resetDismiss) {
        mResetDismiss = resetDismiss;
    }

    /**
     * Shows the sections and the operate bar.
     */
    public void general() {
        mLlFilterError.setVisibility(View.GONE);
        mLlFilterContainer.setVisibility(View.VISIBLE);
        mRlFilterOperate.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the retry button in place of the sections.
     */
    public void error() {
        mLlFilterError.setVisibility(View.VISIBLE);
        mLlFilterContainer.setVisibility(View.GONE);
        // The operate bar is hidden as well, so reset and confirm cannot be tapped while the retry
        // view is shown.
        mRlFilterOperate.setVisibility(View.GONE);
    }

    public void setOnResetButtonClickListener(OnResetButtonClickListener listener) {
        mOnResetButtonClickListener = listener;
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener listener) {
        mOnConfirmButtonClickListener = listener;
    }

    public void setOnRetryButtonClickListener(OnRetryButtonClickListener listener) {
        mOnRetryButtonClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // This adapts the popup's own no-argument listener to the platform listener through a
        // method reference, and null clears it. It is an overload, not an override, because the
        // parameter is this class's nested interface.
        super.setOnDismissListener(listener == null ? null : listener::onDismiss);
    }

    public interface OnResetButtonClickListener {
        void onClick();
    }

    public interface OnConfirmButtonClickListener {
        void onClick();
    }

    public interface OnRetryButtonClickListener {
        void onClick(View v);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
