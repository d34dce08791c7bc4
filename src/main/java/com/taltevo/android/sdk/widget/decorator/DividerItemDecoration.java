/*
 * Gives each list item a gap after it, below the item in a vertical list and to its right
 * otherwise, and paints the drawable into that gap. getItemOffsets reserves the space and onDraw
 * fills it. Both use thickness() and hasDivider(), so the painted strip matches the reserved gap.
 * With no drawable, space is still reserved when a size is set, but nothing is drawn.
 */
package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the items of a list laid out vertically or horizontally. The divider's
 * size is the drawable's own unless set; after the last item only when enabled.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;

    private final Drawable mDivider;
    private final int mOrientation;
    private boolean mLastDividerEnable;
    /**
     * -1 means unset. Any value of 0 or more, including 0, overrides the drawable's own size.
     */
    private int mHeight = -1;
    private int mWidth = -1;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this(context, orientation, divider, true);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider, boolean lastDividerEnable) {
        mOrientation = orientation;
        mDivider = divider;
        mLastDividerEnable = lastDividerEnable;
    }

    /**
     * Thickness in pixels of the dividers of a vertical list.
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Thickness in pixels of the dividers of a horizontal list.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setLastDividerEnable(boolean enable) {
        mLastDividerEnable = enable;
    }

    private int thickness() {
        if (mOrientation == VERTICAL_LIST) {
            // Any orientation other than VERTICAL_LIST is treated as horizontal. An intrinsic size
            // of -1 is clamped to 0. For example, with the height unset and a drawable 2 pixels
            // tall the result is 2, and after setHeight(0) it is 0.
            return mHeight >= 0 ? mHeight : (mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicHeight()));
        }
        return mWidth >= 0 ? mWidth : (mDivider == null ? 0 : Math.max(0, mDivider.getIntrinsicWidth()));
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and the last divider disabled, positions 0 to 3 get a divider and position
        // 4 does not. A view with no adapter position gets none.
        return position != RecyclerView.NO_POSITION && (mLastDividerEnable || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = thickness();
        // Only children currently attached to the list are visited, so off-screen items are not
        // drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == VERTICAL_LIST) {
                int top = child.getBottom();
                // The strip starts at the child's bottom edge and spans the list's width inside
                // its left and right padding.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight();
                // The strip starts at the child's right edge and spans the list's height inside
                // its top and bottom padding.
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
