/*
 * Wraps an AlertDialog that is built once in the constructor. The labels are computed up front
 * into an array, and a tap reports the row index together with the item at that position. The
 * cancel button and backing out both reach the cancel listener through the dialog's cancel path.
 * The list must not change before a tap, because the tap indexes into it by position.
 */
package com.taltevo.android.support.selector;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Asks the user to pick one of a list (an enterprise, a project, an apartment). Each row shows the
 * item's name: a {@link Data}'s name, or what the item's getName() returns, or the item itself.
 * Backing out or cancelling tells the cancel listener.
 */
public class SelectorDialog<T> {

    /**
     * A row of a list whose items have no name of their own.
     */
    public static class Data<D> {
        public Long id;
        public String name;
        public D dataObject;
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int selectedIndex, T item);
    }

    public interface OnCancelSelectListener {
        void onCancel();
    }

    private final AlertDialog mDialog;

    public SelectorDialog(Context context, String title, final List<T> items, final OnItemSelectListener<T> onItemSelectListener,
                          final OnCancelSelectListener onCancelSelectListener) {
        // A null list gives an empty dialog, and names matches the list position for position.
        String[] names = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nameOf(items.get(i));
        }
        mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemSelectListener != null) {
                            // which is the row position, the same index used to build names. A tap
                            // closes the dialog by dismissing it, so the cancel listener is not
                            // called.
                            onItemSelectListener.onItemSelect(which, items.get(which));
                        }
                    }
                })
                .setNegativeButton(R.string.core_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling rather than dismissing makes this button run the same
                        // OnCancelListener as the back key or a touch outside.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onCancelSelectListener != null) {
                            onCancelSelectListener.onCancel();
                        }
                    }
                })
                .create();
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Order of lookup: a Data row's name (which may itself be null), then empty text for a null
     * item, then a public no-argument getName found by reflection, then toString. For example, an
     * item whose getName returns null falls through to toString.
     */
    private static String nameOf(Object item) {
        if (item instanceof Data) {
            return ((Data<?>) item).name;
        }
        if (item == null) {
            return "";
        }
        try {
            Method getName = item.getClass().getMethod("getName");
            Object name = getName.invoke(item);
            if (name != null) {
                return name.toString();
            }
        } catch (ReflectiveOperationException e) {
            // an item without a name shows as itself
        }
        return item.toString();
    }
}
