/*
 * After the rows draw, finds the nearest section row at or above the first visible row, renders
 * that row's adapter view into a reused mPinnedView and paints it at the top. The index bar and
 * preview are then drawn over everything. The bar lives in an IndexBarHelper that this list feeds
 * with its measure, layout, touch and draw passes. Section picks from the bar come back through
 * filterList with the header offset added. A gradient shadow is painted under the pinned row
 * unless it is turned off.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows (the view types the adapter marks pinned) stay pinned at the top while
 * their section scrolls, pushed up by the next section row, with an optional shadow under them and
 * an optional side index bar that jumps to a section.
 */
public class PinnedSectionListView extends ListView implements IndexBarView.IIndexBarFilter {

    /**
     * An adapter whose section rows are of the view types it answers true for.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * Created together with this list so the helper can request layouts and read the list's size.
     */
    private final IndexBarHelper mIndexBar = new IndexBarHelper(this);
    private GradientDrawable mShadowDrawable;
    private int mShadowHeight;
    private View mPinnedView;
    /**
     * -1 means nothing has been pinned yet. mPinnedView is reused only when the new section row
     * has the same view type as the one drawn last.
     */
    private int mPinnedViewType = -1;

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setShadowVisible(true);
    }

    public void setShadowVisible(boolean visible) {
        if (visible) {
            mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#ffa0a0a0"), Color.parseColor("#50a0a0a0"), Color.parseColor("#00a0a0a0")});
            // The shadow is 8dp high, for example 24 px at density 3.0.
            mShadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
        } else {
            mShadowDrawable = null;
            mShadowHeight = 0;
        }
        invalidate();
    }

    public void setIndexBarView(IndexBarView indexBarView) {
        mIndexBar.setIndexBarView(indexBarView);
    }

    public void setPreviewView(View previewView) {
        mIndexBar.setPreviewView(previewView);
    }

    public void setIndexBarVisibility(boolean visible) {
        mIndexBar.setIndexBarVisibility(visible);
    }

    /**
     * The adapter gives section positions among its own rows; the list's header views come first.
     */
    @Override
    public void filterList(float sideIndexY, int currentSectionPosition, int sectionValue, String target) {
        // For example, with 2 header views, adapter section row 5 becomes list position 7.
        mIndexBar.filterList(sideIndexY, currentSectionPosition, sectionValue + getHeaderViewsCount(), target);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super so the list's measured height is known when the bar is sized.
        mIndexBar.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super so the list's final width and height are known when the bar and preview
        // are placed.
        mIndexBar.layout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The bar gets the first chance at every event, both when intercepting from children and
        // when the list handles the event itself, so a drag on the bar does not scroll the list.
        return mIndexBar.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIndexBar.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /**
     * Takes list positions that include headers. The view type comes from the outer adapter, but
     * the pinned check uses the wrapped one. Header and footer rows of a HeaderViewListAdapter
     * report a negative type, which the type >= 0 test skips.
     */
    private boolean isPinned(ListAdapter adapter, int position) {
        ListAdapter wrapped = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        if (!(wrapped instanceof PinnedSectionListAdapter)) {
            return false;
        }
        int type = adapter.getItemViewType(position);
        return type >= 0 && ((PinnedSectionListAdapter) wrapped).isItemViewTypePinned(type);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pinned row is drawn after the rows so it covers them, and the index bar after that
        // so it stays on top.
        super.dispatchDraw(canvas);
        drawPinnedSection(canvas);
        mIndexBar.draw(canvas);
    }

    private void drawPinnedSection(Canvas canvas) {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        // Nothing is pinned when there are no rows or while a header view is still the first
        // visible row.
        if (adapter == null || getChildCount() == 0 || first < getHeaderViewsCount()) {
            return;
        }
        int sectionPosition = -1;
        // Walks back from the first visible row to the nearest section row without going into the
        // headers. For example, with row 12 first visible and a section row at 9, row 9 is pinned.
        for (int position = first; position >= getHeaderViewsCount(); position--) {
            if (isPinned(adapter, position)) {
                sectionPosition = position;
                break;
            }
        }
        // the section row still fully in place needs no pinned copy
        if (sectionPosition < 0 || (sectionPosition == first && getChildAt(0).getTop() >= 0)) {
            return;
        }
        int type = adapter.getItemViewType(sectionPosition);
        // The old view is passed as convertView only when the type matches, so the adapter refills
        // it instead of inflating a new one on every frame.
        mPinnedView = adapter.getView(sectionPosition, type == mPinnedViewType ? mPinnedView : null, this);
        mPinnedViewType = type;
        int height = 0;
        int heightMode = MeasureSpec.UNSPECIFIED;
        // A positive height in the layout params is used exactly; otherwise the row is measured at
        // its natural height. The width is always the list's width minus its side padding.
        if (mPinnedView.getLayoutParams() != null && mPinnedView.getLayoutParams().height > 0) {
            height = mPinnedView.getLayoutParams().height;
            heightMode = MeasureSpec.EXACTLY;
        }
        mPinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, heightMode));
        mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());

        int top = 0;
        // The next visible section row pushes the pinned row up: top is that row's top minus the
        // pinned height, never above 0. Child i is position first + i. For example, with a pinned
        // height of 60, a next section row at top 40 gives top -20, and one at top 100 gives 0.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, first + i)) {
                top = Math.min(0, getChildAt(i).getTop() - mPinnedView.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        mPinnedView.draw(canvas);
        if (mShadowDrawable != null) {
            // The shadow sits just below the pinned row, inside the same translation, so it moves
            // up with the row.
            mShadowDrawable.setBounds(0, mPinnedView.getMeasuredHeight(), mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight() + mShadowHeight);
            mShadowDrawable.draw(canvas);
        }
        canvas.restore();
    }
}
