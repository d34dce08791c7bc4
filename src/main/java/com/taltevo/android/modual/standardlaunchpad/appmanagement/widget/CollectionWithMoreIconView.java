/*
 * Lays out a single row of adapter-supplied views, drops trailing views that do not fit the
 * measured width, and appends a "more" icon when some adapter items are left out. The nested
 * BaseAdapter holds a DataSetObservable; its notifyDataSetChanged reaches this view's observer,
 * which rebuilds every child in addViews and requests a layout. onLayout then trims the row and
 * places the icon by hand. The observer is registered in setAdapter and on attach, and
 * unregistered on detach.
 */
package com.taltevo.android.modual.standardlaunchpad.appmanagement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;

public class CollectionWithMoreIconView extends LinearLayout {

    /**
     * Stays on the previous adapter when setAdapter is given null, so null cannot clear it.
     */
    public BaseAdapter mAdapter;
    public int mSpacing;
    public View mMoreIcon;
    public LinearLayout.LayoutParams mMoreIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    /**
     * Sum of the widths of the children that are kept, recomputed in each onLayout pass; spacing
     * is added separately.
     */
    public int mItemsTotalWidth;
    /**
     * Stays 0 when no more_icon layout is set, so the fit test in onLayout then reserves no room
     * for an icon.
     */
    public int mMoreIconWidth;
    public int mMoreIconHeight;
    public DataSetObserver mDataSetObserver;

    public CollectionWithMoreIconView(Context context) {
        super(context);
        init(null);
    }

    public CollectionWithMoreIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CollectionWithMoreIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CollectionWithMoreIconView);
        mSpacing = array.getDimensionPixelOffset(R.styleable.CollectionWithMoreIconView_item_pacing, 0);

        int moreIconRes = array.getResourceId(R.styleable.CollectionWithMoreIconView_more_icon, 0);
        if (moreIconRes != 0) {
            mMoreIcon = LayoutInflater.from(getContext()).inflate(moreIconRes, null);
            // Passing 0 for both specs measures with UNSPECIFIED, giving the icon's natural size;
            // that size is then fixed for its layout params and for placement in onLayout.
            mMoreIcon.measure(0, 0);
            mMoreIconWidth = mMoreIcon.getMeasuredWidth();
            mMoreIconHeight = mMoreIcon.getMeasuredHeight();
            mMoreIconParams = new LayoutParams(mMoreIconWidth, mMoreIconHeight);
        }

        array.recycle();

        mDataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // A data change throws away every child and inflates the whole list again;
                // onLayout then drops whatever does not fit.
                addViews();
                requestLayout();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        };
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        if (baseAdapter == null) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = baseAdapter;
        // The observer moves from the previous adapter to the new one; it is unregistered from
        // the current adapter on detach.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        addViews();
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first keeps a reattach from registering the same observer twice, which
        // DataSetObservable rejects with IllegalStateException; when the observer was not
        // registered, the adapter's unregister swallows that exception.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int width = getWidth();
        final int height = getHeight();
        int childCount = getChildCount();

        mItemsTotalWidth = 0;
        // Uses the widths from the layout pass just run by super.onLayout.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            mItemsTotalWidth += child.getWidth();
        }

        //最后的空间放不下一个item时，移除最后一个，直到满足空间需求
        while (childCount > 0 && mItemsTotalWidth + mSpacing * childCount + mMoreIconWidth > width) {
            // Each pass drops the last child and tests again with the smaller count. Example:
            // width 300, spacing 10, icon 30, four children of 80: 320+40+30=390 exceeds 300, so
            // one is removed; 240+30+30=300 no longer exceeds it, and three remain.
            childCount = getChildCount() - 1;
            View child = getChildAt(childCount);
            //移除最后一个
            removeViewAt(childCount);
            mItemsTotalWidth = mItemsTotalWidth - child.getWidth();
        }

        // Fewer kept children than adapter items means some items are hidden, so the icon is
        // shown.
        if (mAdapter != null && childCount < mAdapter.getCount()) {
            if (mMoreIcon != null && mMoreIcon.getParent() == null) {
                // addViewInLayout attaches the icon without starting another layout request, so it
                // is laid out by hand right after the last item plus spacing, centered vertically.
                // Example: height 40, icon 20 gives top 10, bottom 30.
                addViewInLayout(mMoreIcon, -1, mMoreIconParams);
                mMoreIcon.layout(
                        mItemsTotalWidth + mSpacing * childCount,
                        (height - mMoreIconHeight) / 2,
                        mItemsTotalWidth + mSpacing * childCount + mMoreIconWidth,
                        (height - mMoreIconHeight) / 2 + mMoreIconHeight);
            }
        } else {
            if (mMoreIcon != null && mMoreIcon.getParent() != null) {
                removeViewInLayout(mMoreIcon);
            }
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        invalidate();
    }

    private void addViews() {
        removeAllViews();
        mItemsTotalWidth = 0;
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }

        // Called only when there are items, so an empty adapter leaves no children and the current
        // gravity unchanged.
        setGravity(Gravity.CENTER_VERTICAL);
        int count = mAdapter.getCount();
        for (int position = 0; position < count; position++) {
            View child = mAdapter.getView(position);
            this.addView(child);
            // Spacing goes on the right margin of every child except the last, so no gap follows
            // the final item.
            if (position < count -1) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                layoutParams.rightMargin = mSpacing;
            }
        }
    }

    /**
     * Subclasses override getCount, getItem and getView; the defaults report an empty list.
     */
    public static abstract class BaseAdapter {
        public final DataSetObservable mDataSetObservable = new DataSetObservable();

        public int getCount() {
            return 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public View getView(int position) {
            return null;
        }

        public void notifyDataSetChanged() {
            mDataSetObservable.notifyChanged();
        }

        public void registerDataSetObserver(DataSetObserver observer) {

            mDataSetObservable.registerObserver(observer);
        }

        public void unregisterDataSetObserver(DataSetObserver observer) {

            // DataSetObservable throws IllegalStateException for an observer that was never
            // registered; catching it lets callers unregister without tracking state.
            try {
                mDataSetObservable.unregisterObserver(observer);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

}
