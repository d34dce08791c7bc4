/*
 * Turns adapter items into children and places them in a span-aware flow. populate() rebuilds the
 * children whenever the adapter or its data changes. onMeasure() walks the children in order,
 * assigns each a row and column (kept in mPositions) and sums the row heights, and onLayout()
 * reads those positions back to place each child. Child index equals adapter position throughout,
 * which positionAt() and subclasses rely on. Both passes must use the same spacing and margin
 * values.
 */
package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that shows every item of its adapter at once (it does not scroll itself): items fill rows
 * of colCount columns and an item may span several columns (LayoutParams.span); an item that does
 * not fit in what is left of a row starts the next row. Rows are as high as their highest item.
 */
public class SpanVariableGridView extends AdapterView<ListAdapter> {

    /**
     * Optional hook: when the adapter implements it, onMeasure calls it for every child on every
     * measure pass with the cell just chosen.
     */
    public interface CalculateChildrenPosition {
        void onCalculatePosition(View view, int position, int row, int column);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int span = 1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            // A null source falls back to full width and wrapped height; span is copied only from
            // a LayoutParams of this class, otherwise it stays 1.
            super(source == null ? new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) : source);
            if (source instanceof LayoutParams) {
                span = ((LayoutParams) source).span;
            }
        }
    }

    public ListAdapter mAdapter;
    public int mColCount = 4;
    public int mItemMargin = 0;
    public int mColumnSpacing = 0;
    public int mLineSpacing = 0;

    /** Row and column of each child, filled by measure. */
    public List<int[]> mPositions = new ArrayList<>();

    /**
     * Any data change or invalidation rebuilds all children from scratch.
     */
    public final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public SpanVariableGridView(Context context) {
        super(context);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setColCount(int colCount) {
        // Clamped to at least 1 so getColumnWidth never divides by zero and spanOf keeps a valid
        // range.
        mColCount = Math.max(1, colCount);
        requestLayout();
    }

    public void setItemMargin(int itemMargin) {
        mItemMargin = itemMargin;
        requestLayout();
    }

    public void setColumnSpacing(int columnSpacing) {
        mColumnSpacing = columnSpacing;
        requestLayout();
    }

    public void setLineSpacing(int lineSpacing) {
        mLineSpacing = lineSpacing;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter stops notifying this view before the new one is attached.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        populate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Rebuilds the children from the adapter, handing each old child back as convertView.
     */
    public void populate() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        // The in-layout remove and add calls avoid a layout request per child; one requestLayout
        // follows once all are added.
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so each long-click lambda keeps its own position.
            final int position = i;
            // Reuse is by index: the old child at the same index is offered as convertView,
            // whatever item it showed before.
            View child = mAdapter.getView(i, i < old.size() ? old.get(i) : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof LayoutParams)) {
                lp = new LayoutParams(lp);
            }
            // Replaces any long-click listener the adapter set on the view.
            child.setOnLongClickListener(v -> onChildLongClick(v, position));
            addViewInLayout(child, i, lp, true);
        }
        requestLayout();
        invalidate();
    }

    public boolean onChildLongClick(View child, int position) {
        OnItemLongClickListener listener = getOnItemLongClickListener();
        // Returns false when no item long-click listener is set, so the press is not consumed.
        return listener != null && listener.onItemLongClick(this, child, position, mAdapter.getItemId(position));
    }

    public int getColumnWidth(int width) {
        // For width 1000, padding 20 on each side, 4 columns and spacing 8: 1000 - 40 - 24 = 936,
        // so each column is 234; any remainder of the division is left unused.
        int content = width - getPaddingLeft() - getPaddingRight() - (mColCount - 1) * mColumnSpacing;
        return Math.max(0, content / mColCount);
    }

    public int spanOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int span = lp instanceof LayoutParams ? ((LayoutParams) lp).span : 1;
        return Math.max(1, Math.min(span, mColCount));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int colWidth = getColumnWidth(width);
        mPositions.clear();
        int row = 0;
        int column = 0;
        int rowHeight = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = spanOf(child);
            // Wrap rule: with 4 columns, an item of span 2 leaves column at 2, and a following
            // span 3 gives 2 + 3 > 4, so it starts a new row at column 0.
            if (column + span > mColCount) {
                height += rowHeight + mLineSpacing;
                row++;
                column = 0;
                rowHeight = 0;
            }
            // For span 2, column width 234, spacing 8 and margin 5: 468 + 8 - 10 = 466; the margin
            // is taken off both sides.
            int childWidth = span * colWidth + (span - 1) * mColumnSpacing - 2 * mItemMargin;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A fixed height in the layout params is enforced; anything else lets the child choose
            // its height.
            int heightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY), heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * mItemMargin);
            mPositions.add(new int[]{row, column});
            if (mAdapter instanceof CalculateChildrenPosition) {
                ((CalculateChildrenPosition) mAdapter).onCalculatePosition(child, i, row, column);
            }
            column += span;
        }
        if (getChildCount() > 0) {
            // The last row's height is added here because the loop adds a row only when the next
            // one starts; line spacing goes only between rows.
            height += rowHeight;
        }
        // The width is taken from the spec size in every mode, while the height is fitted to the
        // parent's constraint by resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int colWidth = getColumnWidth(r - l);
        int top = getPaddingTop();
        int currentRow = 0;
        int rowHeight = 0;
        // Reads mPositions from the latest measure; the size guard stops at children that were
        // added after it.
        for (int i = 0; i < getChildCount() && i < mPositions.size(); i++) {
            View child = getChildAt(i);
            int[] position = mPositions.get(i);
            // Row tops are rebuilt exactly as onMeasure summed them: previous row height plus line
            // spacing.
            if (position[0] != currentRow) {
                top += rowHeight + mLineSpacing;
                currentRow = position[0];
                rowHeight = 0;
            }
            // The margin is applied on the left and top here; the measured width already left room
            // for it on the right.
            int left = getPaddingLeft() + position[1] * (colWidth + mColumnSpacing) + mItemMargin;
            child.layout(left, top + mItemMargin, left + child.getMeasuredWidth(), top + mItemMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * mItemMargin);
        }
    }

    /**
     * Position of the child under (x, y) in this view's coordinates, or INVALID_POSITION.
     */
    public int positionAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Bounds are end-exclusive and come from layout, not translation; the first child
            // containing the point wins.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Anything else is converted through generateLayoutParams, so children always carry a span
        // field.
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
