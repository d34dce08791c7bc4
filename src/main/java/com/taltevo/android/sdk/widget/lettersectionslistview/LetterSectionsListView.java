/*
 * After the list draws its rows, dispatchDraw draws the header of the section that owns the
 * topmost visible adapter row, then the index bar on top. The header view is requested from the
 * adapter on every frame, reusing the previous one as convertView, and is measured to its own
 * layout size or to the row's. It is drawn at the row's top, clamped to zero, and pushed up as the
 * next section's first row reaches its bottom. Measuring, layout, drawing and touches are also
 * passed to an IndexBarHelper, which sees touches before the list.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarHelper;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

/**
 * A list of a {@link BaseSectionsAdapter}'s rows with each section's header drawn over the left of
 * its first row and pinned to the top while the section scrolls (pushed up by the next one), and
 * an optional side index bar that jumps to a section.
 */
public class LetterSectionsListView extends ListView implements IndexBarView.IIndexBarFilter {

    private final IndexBarHelper mIndexBar = new IndexBarHelper(this);
    /**
     * The last header view, passed back to the adapter as convertView so it can be reused on the
     * next frame.
     */
    private View mHeaderView;

    public LetterSectionsListView(Context context) {
        super(context);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSectionsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    @Override
    public void filterList(float sideIndexY, int currentSectionPosition, int sectionValue, String target) {
        mIndexBar.filterList(sideIndexY, currentSectionPosition, sectionValue, target);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIndexBar.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mIndexBar.layout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The index bar sees every touch first; when it claims one, the list takes the touch from
        // its rows and does not handle it itself.
        return mIndexBar.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIndexBar.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    private BaseSectionsAdapter sectionsAdapter() {
        // ListView wraps the adapter when header or footer views are added, so the wrapper is
        // unwrapped here; any other adapter type means no pinned header.
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof BaseSectionsAdapter ? (BaseSectionsAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawPinnedHeader(canvas);
        mIndexBar.draw(canvas);
    }

    private void drawPinnedHeader(Canvas canvas) {
        BaseSectionsAdapter adapter = sectionsAdapter();
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        int headers = getHeaderViewsCount();
        int first = getFirstVisiblePosition();
        // This skips list header views that are still on screen: with 2 header views and first
        // visible 0, child 2 is the first adapter row, and once the list has scrolled past them it
        // is child 0.
        int childIndex = Math.max(0, headers - first);
        // Only list header views are visible, so there is nothing to pin.
        if (childIndex >= getChildCount()) {
            return;
        }
        // This is the adapter position of that child, excluding the list header views.
        int position = first + childIndex - headers;
        int section = adapter.getSectionForPosition(position);
        if (section < 0) {
            return;
        }
        View header = adapter.getSectionHeaderView(section, mHeaderView, this);
        mHeaderView = header;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout size wins; otherwise the header spans the list width and matches the
        // height of the first visible row.
        int width = lp != null && lp.width > 0 ? lp.width : getWidth();
        int height = lp != null && lp.height > 0 ? lp.height : getChildAt(childIndex).getHeight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The header stays at 0 while its row scrolls above the top; a row still lower down, below
        // list header views, carries the header with it.
        int top = Math.max(0, getChildAt(childIndex).getTop());
        // the next section's first row pushes the pinned header up
        int nextStart = 0;
        // nextStart ends as the adapter position of the next section's first row: with counts 3
        // and 4 and section 0, it is 3.
        for (int i = 0; i <= section; i++) {
            nextStart += adapter.getCountForSection(i);
        }
        // This converts that adapter position to a child index, which is out of range when the row
        // is off screen.
        int nextChild = nextStart + headers - first;
        if (nextChild > childIndex && nextChild < getChildCount()) {
            // Example: with a 64px header and the next section's row top at 40, top becomes -24,
            // so the header slides up just ahead of the next one.
            top = Math.min(top, getChildAt(nextChild).getTop() - header.getMeasuredHeight());
        }
        canvas.save();
        canvas.translate(0, top);
        header.draw(canvas);
        canvas.restore();
    }
}
