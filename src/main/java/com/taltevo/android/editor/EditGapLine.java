/*
 * Draws a spacer between editor sections: an optional 1 px line, a band of padding pixels, and
 * another optional 1 px line. It holds no data and is always valid.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EditGapLine extends EditView {
    public boolean top;
    public boolean bottom;
    public int padding;

    public EditGapLine(String tag, int padding, boolean top, boolean bottom) {
        super(tag);
        this.padding = padding;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (top) {
            View split = new View(viewGroup.getContext());
            split.setBackgroundColor(0xD2D1D1);
            viewGroup.addView(split, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }

        View split = new View(viewGroup.getContext());
        split.setBackgroundColor(0xEFEFF4);
        // The padding value is a height in pixels, because it is passed directly as the layout
        // height.
        viewGroup.addView(split, ViewGroup.LayoutParams.MATCH_PARENT, padding);

        if (bottom) {
            View split2 = new View(viewGroup.getContext());
            split2.setBackgroundColor(0xD2D1D1);
            viewGroup.addView(split2, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        return null;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }
}
