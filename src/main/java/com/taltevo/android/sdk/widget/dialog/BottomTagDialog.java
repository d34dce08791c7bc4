/*
 * Builds its whole view in code: a white vertical panel holding a message text, hidden until
 * setMessage gives it text, and a TagFlowLayout whose adapter makes one rounded chip per TagDTO.
 * The window sits at the bottom of the screen with the given width and closes on a touch outside
 * it. Tapping a chip goes through the adapter's onSelected, which passes that chip's TagDTO to the
 * listener if one is set and then dismisses the sheet.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * A sheet at the bottom of the screen with a title and the tags as a flow of chips; tapping a chip
 * reports its tag and closes the sheet.
 */
public class BottomTagDialog extends Dialog {

    public interface OnBottomDialogClickListener {
        void onClick(TagDTO item);
    }

    private final TextView mTvMessage;
    private OnBottomDialogClickListener mListener;

    /**
     * @param width the sheet's width in pixels (0 or less: the whole screen)
     */
    public BottomTagDialog(Context context, final List<TagDTO> items, int width) {
        super(context);
        Window window = getWindow();
        // requestFeature must run before setContentView, which is why it comes first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Sizes are in dp and converted to pixels; at density 2, padding is 32 px and chipPadding
        // is 20 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        mTvMessage = new TextView(context);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setVisibility(View.GONE);
        root.addView(mTvMessage);
        final TagFlowLayout flowLayout = new TagFlowLayout(context);
        // Only a top gap of half the padding separates the chips from the message above them.
        flowLayout.setPadding(0, padding / 2, 0, 0);
        root.addView(flowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final int chipPadding = (int) (10 * density);
        flowLayout.setAdapter(new TagAdapter<TagDTO>(items) {
            @Override
            public View getView(FlowLayout parent, int position, TagDTO tag) {
                TextView chip = new TextView(parent.getContext());
                chip.setText(tag.getName());
                // Each chip gets chipPadding on its sides and half of that above and below, with a
                // corner radius of twice chipPadding.
                chip.setPadding(chipPadding, chipPadding / 2, chipPadding, chipPadding / 2);
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor("#F2F2F2"));
                background.setCornerRadius(chipPadding * 2);
                chip.setBackground(background);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A half-chipPadding margin on every side means neighbouring chips are one
                // chipPadding apart.
                lp.setMargins(chipPadding / 2, chipPadding / 2, chipPadding / 2, chipPadding / 2);
                chip.setLayoutParams(lp);
                return chip;
            }

            @Override
            public void onSelected(int position, View view) {
                if (mListener != null) {
                    // The listener is read at tap time, so it can be set after construction.
                    mListener.onClick(getItem(position));
                }
                // The sheet closes even when no listener is set.
                dismiss();
            }
        });
        setContentView(root);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // A width of 0 or less becomes MATCH_PARENT, so passing 0 gives the full screen width.
        attributes.width = width > 0 ? width : WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
        // Null or empty text hides the row, so no blank space is left above the chips.
        mTvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }
}
