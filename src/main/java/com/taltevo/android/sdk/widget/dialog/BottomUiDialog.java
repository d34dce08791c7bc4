/*
 * Adapts BottomDialog's listener to one that has a cancel callback. The base listener installed in
 * the constructor sends the item whose id equals INDEX_CANCEL to onCancel and every other item to
 * onClick. A dialog cancel listener also sends back-button and outside-touch cancels to onCancel.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BottomDialog} whose listener also hears about cancelling: the cancel button, back, or a
 * touch outside.
 */
public class BottomUiDialog extends BottomDialog {

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);

        void onCancel();
    }

    private OnBottomDialogClickListener mUiListener;

    public BottomUiDialog(Context context, List<BottomDialogItem> items) {
        // The base dialog gets its own copy of the list, so later changes the caller makes to
        // items do not reach it.
        super(context, new ArrayList<>(items));
        super.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                // The listener is read on each click, so it can be set at any time; until then,
                // clicks are not reported.
                if (mUiListener == null) {
                    return;
                }
                if (item.getId() == INDEX_CANCEL) {
                    mUiListener.onCancel();
                } else {
                    mUiListener.onClick(item);
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUiListener != null) {
                    mUiListener.onCancel();
                }
            }
        });
    }

    /**
     * This overload takes the new interface and only stores it; the routing listener set in the
     * constructor stays in place.
     */
    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mUiListener = listener;
    }
}
