/*
 * Inflates its layout as a full-width popup and lists the camera names, in order, in a
 * multiple-choice list. Its two buttons are wired through MildClickListener. The positions given
 * to the confirm listener index into the cameras list passed in, because the names are added in
 * the same order. The ticks live only in the ListView, so showing the same popup again keeps them.
 */
package com.taltevo.android.vendor.module.aclink.widget.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkCameraDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down that lets the user tick any number of cameras by name; "reset" clears the ticks and
 * "confirm" hands the ticked positions to the listener.
 */
public class FilterPopupWindow extends PopupWindow {
    private final ListView mListView;
    private OnResetButtonClickListener mOnResetButtonClickListener;
    private OnConfirmButtonClickListener mOnConfirmButtonClickListener;

    public FilterPopupWindow(Activity activity, List<AclinkCameraDTO> cameras) {
        // The final true makes the popup focusable. Together with the background set below and
        // outside touches being allowed, this lets a tap outside dismiss it.
        super(LayoutInflater.from(activity).inflate(R.layout.aclink_popup_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.sdk_color_black_opaque_more)));
        View root = getContentView();
        List<String> names = new ArrayList<>();
        for (AclinkCameraDTO camera : cameras) {
            names.add(camera.getName());
        }
        mListView = root.findViewById(R.id.list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        root.findViewById(R.id.btn_reset).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mListView.clearChoices();
                // clearChoices alone does not redraw the visible rows, so the views are
                // invalidated to drop the ticks on screen.
                mListView.invalidateViews();
                if (mOnResetButtonClickListener != null) {
                    mOnResetButtonClickListener.onResetButtonClick();
                }
            }
        });
        root.findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnConfirmButtonClickListener != null) {
                    // Nothing is sent when no listener is set, and the popup is not dismissed
                    // here.
                    mOnConfirmButtonClickListener.onConfirmButtonClick(getSelectedPositions());
                }
            }
        });
    }

    private List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        // The array can hold false entries for rows that were ticked and then unticked, so each
        // index is tested. Example: ticking rows 0 and 2 of three gives [0, 2].
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mListView.getCount(); i++) {
            if (checked.get(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    public void setOnResetButtonClickListener(OnResetButtonClickListener listener) {
        mOnResetButtonClickListener = listener;
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener listener) {
        mOnConfirmButtonClickListener = listener;
    }

    public interface OnResetButtonClickListener {
        void onResetButtonClick();
    }

    public interface OnConfirmButtonClickListener {
        void onConfirmButtonClick(List<Integer> currentSelectedPositions);
    }
}
