/*
 * Draws a scrollable schedule grid. It has a left band of grouped row headers and per-row labels,
 * a top band of column titles, and one cell per row and column whose content comes from a map
 * keyed by row and column. Every onDraw first pulls all data from the IScheduleLoader through
 * dimensFit, which also derives widths and the visible column count and clamps the scroll origin.
 * It then paints cells, column headers, row labels, the corner context area and conflict borders
 * in that order, so later layers cover earlier ones. Touch goes through a GestureDetectorCompat
 * and an OverScroller that move mCurrentOrigin, and computeScroll copies scroller positions back.
 * Horizontal gestures end by snapping to a column edge, taps are matched against hit rectangles
 * rebuilt each draw, and edge swipes or vertical overscroll go to optional listeners.
 */
package com.taltevo.android.sdk.widget.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.OverScroller;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.schedule.model.IndexHeader;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEvent;
import com.taltevo.android.sdk.widget.schedule.model.ScheduleEventRect;
import com.taltevo.android.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 日程视图
 */
public class ScheduleView extends View {

    public static final String TAG = ScheduleView.class.getSimpleName();

    /**
     * Built in init from mGestureListener; onTouchEvent forwards every event to it.
     */
    public GestureDetectorCompat mGestureDetector;

    /**
     * Used by init to build the detector, the scroller and the resource colors.
     */
    public final Context mContext;

    /**
     * Scroll offset of the grid content in pixels. dimensFit clamps both coordinates to zero or
     * below, so x becomes more negative as later columns come into view and y as lower rows do.
     * Every cell, row label and divider position adds it.
     */
    public PointF mCurrentOrigin = new PointF(0f, 0f);
    /**
     * Axis locked by the first onScroll of a gesture and cleared on ACTION_UP or by
     * goToNearestOrigin; while set, only that coordinate of the origin moves.
     */
    public Direction mCurrentScrollDirection = Direction.NONE;
    /**
     * Copied from the scroll direction when a fling starts. onTouchEvent skips its own snap while
     * it is set, and computeScroll snaps once the scroller finishes.
     */
    public Direction mCurrentFlingDirection = Direction.NONE;

    //当前在第几列
    public int mCurrentColumn = 0;
    /**
     * Counts how often drawColumns saw the leftmost column change since the last onDown. The
     * edge-swipe listeners in onFling fire only while it is still zero, so a swipe that already
     * moved to another column does not also count as an edge swipe.
     */
    public int mDiffColumnFlag = 0;

    //取第一个可视项的索引位置
    public int mFirstVisibleIndexPosition = 0;
    //Y轴方向滑动距离
    public float mScrollY = 0f;

    /**
     * Runs flings and snaps; computeScroll copies its current position into mCurrentOrigin and
     * mScrollY.
     */
    public OverScroller mScroller;

    /**
     * Right-aligned paint that dimensFit uses only to measure single-line group headers;
     * drawIndexHeader draws those with mIndexTextPaint.
     */
    public Paint mIndexHeaderTextPaint;
    public Paint mIndexTextPaint; // paint for title of y-axis for row
    public Paint mIndexGrayTextPaint; // paint for time of y-axis for row
    public Paint mIndexBlackTextPaint; // paint for time of y-axis for row
    public Paint mIndexHeaderDayTextPaint; // paint for date of y-axis for row
    public Paint mIndexHeaderWeekTextPaint; // paint for week of y-axis for row
    public Paint mIndexBgPaint; // paint for bg of y-axis for row

    public Paint mColumnHeaderTextPaint; // paint for col title(date)
    public Paint mColumnHeaderWeekTextPaint; // paint for second line (day) of col title
    public Paint mColumnHeaderDayTextPaint; // paint for third line (day) of col title
    public Paint mColumnHeaderTextSecondaryPaint; // paint for col title (length)
    public Paint mColumnHeaderBgPaint;

    /**
     * Cell state paints: each status in drawSections picks a background and a text paint from this
     * group, and CONFLICT cells may also get an outline.
     */
    public Paint mColumnSectionIdleTextPaint;
    public Paint mColumnSectionIdleBgPaint;
    public Paint mColumnSectionIdleColorStrikeTextPaint;
    public Paint mColumnSectionIdleOrangeColorStrikeTextPaint;
    public Paint mColumnSectionActiveTextPaint;
    public Paint mColumnSectionActiveBgPaint;
    public Paint mColumnSectionIdleActiveColorStrikeTextPaint;
    public Paint mColumnSectionDisableTextPaint;
    public Paint mColumnSectionDisableBgPaint;
    public Paint mColumnSectionConflictTextPaint;
    public Paint mColumnSectionConflictBgPaint;
    public Paint mColumnSectionConflictBorderPaint;
    public Paint mRowDividerPaint;//分隔线，包含列和边框

    public Paint mContextTextPaint; // paint for title of context title
    public Paint mContextTextSecondPaint; // paint for title of context date

    /**
     * Default colors; the constructor replaces each with its styleable attribute before init
     * copies them into paints.
     */
    public int mIndexTextColor = Color.rgb(109, 109, 114);
    public int mIndexBgColor = Color.WHITE;

    public int mColumnHeaderTextColor = Color.rgb(11, 135, 217);
    public int mColumnHeaderBgColor = Color.WHITE;

    public int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionIdleBgColor = Color.WHITE;

    public int mColumnSectionActiveTextColor = Color.WHITE;
    public int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);

    public int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);

    public int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);
    public int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);

    public int mDividerColor = Color.rgb(239, 239, 244);

    public int mContextTextColor = Color.rgb(11, 135, 217);
    public int mContextTextSecondColor = Color.rgb(11, 135, 217);

    public int mThemeColor = Color.rgb(31, 162, 77);

    /**
     * Text sizes and paddings in pixels, read with getDimensionPixelSize; the defaults are raw
     * pixel values.
     */
    public int mIndexTextSize = 24;
    public int mColumnHeaderTextSize = 24;
    public int mColumnSectionTextSize = 24;
    public int mContextTextSize = 24;
    public int mContextTextSecondSize = 24;

    public int mIndexTextPadding = 32;
    public int mColumnHeaderTextPadding = 32;

    public int width;

    /**
     * Width of the group column, recomputed in dimensFit as the widest group text plus two
     * paddings, or 0 when no group text was measured.
     */
    public float mIndexHeaderWidth = 0;

    /**
     * Widest group header text so far; dimensFit only raises it with Math.max, so it does not
     * shrink when the loader later returns shorter headers.
     */
    public float mIndexHeaderTextWidth = 0;

    /**
     * Height of every row in pixels; each row top is the header band bottom plus the origin y plus
     * this value times the row index.
     */
    public float mIndexHeight = 100f;//行高
    public float mIndexWidth = 0; // x-axis for column
    /**
     * Widest row label text, raised by dimensFit in the same max-only way; mIndexWidth adds two
     * paddings to it.
     */
    public float mIndexTextWidth = 0;
    /**
     * Replaced in init by the measured height of the sample string in mIndexTextPaint; used to
     * center text vertically in rows and cells.
     */
    public float mIndexTextHeight = 88f;

    /**
     * Optional fixed header band height from attributes. When positive, dimensFit derives
     * mColumnHeaderTextPadding from it, and it becomes mFormTop when the context text contains an
     * underscore.
     */
    public int mColumnHeaderHeight = 0;

    /**
     * Replaced in init by the measured sample height in mColumnHeaderTextPaint; across the layout
     * the header band is this plus twice mColumnHeaderTextPadding.
     */
    public float mColumnHeaderTextHeight = 80f;
    /**
     * Measured height of the smaller title text, used to re-center shrunk column titles.
     */
    public float mColumnHeaderTextSecondaryHeight = 0;

    /**
     * Recomputed by dimensFit from the view width so that mVisibleColumns cells and their dividers
     * fill the area right of the label columns.
     */
    public float mColumnSectionWidth = 0;
    public float mColumnSectionTextPadding;

    public int mRowDividerHeight = 1; //分隔线之间的间距及边框尺寸
    public int mColumnDividerWidth = 1; //列之间距离
    public int mFormTop = 0;//内容整体偏移距离
    public boolean mTopDividerEnable = true; //是否需要顶部分割线
    public boolean mBottomDividerEnable = true; //是否需要底部分割线


    /**
     * Outlines of CONFLICT cells, cleared and collected in drawSections and stroked by
     * drawSectionBorders after everything else so they sit on top.
     */
    public ArrayList<RectF> mSectionBorderRects = new ArrayList<>();
    /**
     * When non-empty, cells with no event get the disabled colors and this text; when empty they
     * stay blank.
     */
    public String mEmptyDisplay = "";

    /**
     * Row groups for the leftmost column, read in index order; each spans getRowCount consecutive
     * rows, and groups are stacked by summing those counts.
     */
    public SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();

    /**
     * Row labels, read by key with get(i) for i from 0 to size-1, so the loader's keys must be
     * those indexes; the size also sets the number of rows.
     */
    public SparseArray<String> mIndexArray = new SparseArray<>();

    /**
     * Column titles, read by key as column % size; the size also sets the horizontal scroll range.
     */
    public SparseArray<String> mColumnArray = new SparseArray<>();

    /**
     * Cell content keyed by the string ScheduleUtils.generateKey builds from row and column; a
     * missing key gives an empty or placeholder cell.
     */
    public ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();

    /**
     * Tap targets rebuilt on every draw: one per drawn cell with an event, plus the corner context
     * area with key "_" and a null event.
     */
    public ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();

    /**
     * Number of columns fitted into the view width. 0 lets dimensFit choose 1, 2 or 3 from the
     * column count, and the chosen value stays until setScheduleType changes it.
     */
    public int mVisibleColumns = 0;

    /**
     * Text for the top-left corner and the top band, split on "&". An underscore anywhere moves
     * the grid down by mColumnHeaderHeight and starts the top band at the left edge.
     */
    public String mContextDisplay;

    /**
     * Turns drags, flings and taps into origin changes, listener calls and redraw requests.
     */
    public final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch clears the column-change counter, then snaps to the nearest column
            // boundary, which also resets both direction fields.
            mDiffColumnFlag = 0;
            goToNearestOrigin();
            return true;
        }

        /**
         * 快速滑动；在首尾列继续横向滑动或纵向越界时通知对应监听器
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Any running animation is stopped so the fling starts from the current origin.
            mScroller.forceFinished(true);
            // The fling follows the axis locked by onScroll; with NONE nothing starts.
            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection) {
                case HORIZONTAL:
                    // Horizontal fling. The x range is unbounded here because dimensFit clamps x
                    // on each draw, and y may range from minus the content overflow up to 0.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, (int) (velocityX * mXScrollingSpeed), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mIndexTextHeight / 2f - getHeight()), 0);
                    // Right-end edge swipe: it fires when the finger moved more than 100 px left,
                    // the leftmost column is already on the last page (column 4 or more for 7
                    // columns with 3 visible), and no column changed during the gesture. The fling
                    // is then aborted and the event consumed.
                    int columnArraySize = mColumnArray.size();
                    //向左滑
                    if(mOnHorizontalRightScrollListener != null && (e1.getX() - e2.getX() > 100) && mCurrentColumn >= columnArraySize -mVisibleColumns && mDiffColumnFlag == 0){
                        mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    //向右滑
                    if(mOnHorizontalLeftScrollListener != null && (e2.getX() - e1.getX() > 100) && mCurrentColumn <= 0 && mDiffColumnFlag == 0){
                        // Reached when the finger moved more than 100 px right while column 0 is
                        // leftmost and no column changed; the fling is aborted as above.
                        mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case VERTICAL:

                    // Vertical fling over the same y range, with x fixed.
                    mScroller.fling((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, 0, (int) (velocityY * mYScrollingSpeed), Integer.MIN_VALUE, Integer.MAX_VALUE, (int) -(mIndexHeight * mIndexArray.size() + mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mIndexTextHeight / 2f - getHeight()), 0);

                    // A downward finger movement, while OverScroller.isOverScrolled reports true
                    // for the fling just started, is reported to the scroll-up listener and
                    // cancels the fling.
                    if(mOnScrollUpListener != null && (e2.getY() > e1.getY()) && mScroller.isOverScrolled()){
                        mOnScrollUpListener.onScrollUpListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    // The opposite finger direction goes to the scroll-down listener under the
                    // same overscroll test.
                    if(mOnScrollDownListener != null && (e2.getY() < e1.getY()) && mScroller.isOverScrolled()){
                        mOnScrollDownListener.onScrollDownListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case NONE:
                    break;
            }
            // Requests frames so computeScroll advances the fling.
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first move of a gesture locks the axis by the larger distance; equal components
            // count as vertical.
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = Direction.HORIZONTAL;
                } else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }
            switch (mCurrentScrollDirection) {
                case HORIZONTAL:
                    // distanceX is positive when the finger moves left, so subtracting it moves
                    // the content left; at 0.75 speed a 100 px drag shifts the content 75 px.
                    mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case VERTICAL:
                    // mScrollY follows the unscaled drag and is clamped to the range dimensFit
                    // applies to the origin, from view height minus content height up to 0.
                    mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                    mScrollY -= distanceY;
                    // Example: view height 1000, 20 rows of 100 px and a 120 px header band give a
                    // lower bound of 1000 - 2000 - 120 = -1120.
                    if (mScrollY < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - 2 * mColumnHeaderTextPadding - mFormTop) {
                        mScrollY = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - 2 * mColumnHeaderTextPadding - mFormTop;
                    }

                    if (mScrollY > 0) {
                        mScrollY = 0;
                    }
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case NONE:
                    break;
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Takes the first hit rectangle that strictly contains the tap, so a tap on an exact
            // edge matches nothing. Cells are added before the corner area, so an overlap resolves
            // to the cell.
            if (mEventClickListener != null && mEventRects != null) {
                for (ScheduleEventRect scheduleEventRect : mEventRects) {
                    if (scheduleEventRect.rectF != null &&
                            e.getX() > scheduleEventRect.rectF.left && e.getX() < scheduleEventRect.rectF.right &&
                            e.getY() > scheduleEventRect.rectF.top && e.getY() < scheduleEventRect.rectF.bottom) {
                        mEventClickListener.onEventClick(scheduleEventRect.key, scheduleEventRect.event);
                        // The click sound plays only when a target was found; otherwise default
                        // handling applies.
                        playSoundEffect(SoundEffectConstants.CLICK);
                        return true;
                    }}}
            return super.onSingleTapConfirmed(e);
        }
    };
    public FirstVisibleIndexChangedListener mFirstVisibleIndexChangedListener;
    /**
     * Receives the key and event of a tapped cell, or "_" and null for the corner area.
     */
    public EventClickListener mEventClickListener;
    /**
     * Source of all displayed data, queried on every draw.
     */
    public IScheduleLoader mScheduleLoader;

    public void setOnScrollUpListener(ScrollUpListener mOnScrollUpListener) {
        this.mOnScrollUpListener = mOnScrollUpListener;
    }

    public void setOnScrollDownListener(ScrollDownListener mOnScrollDownListener) {
        this.mOnScrollDownListener = mOnScrollDownListener;
    }

    /**
     * Notified from onFling when a vertical fling starts overscrolled; null disables that check.
     */
    public ScrollUpListener mOnScrollUpListener;
    public ScrollDownListener mOnScrollDownListener;

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener mOnHorizontalLeftScrollListener) {
        this.mOnHorizontalLeftScrollListener = mOnHorizontalLeftScrollListener;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener mOnHorizontalRightScrollListener) {
        this.mOnHorizontalRightScrollListener = mOnHorizontalRightScrollListener;
    }

    /**
     * Notified when a horizontal fling passes the first or last page; onFling holds the
     * conditions.
     */
    public HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;
    public HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    /**
     * Multiplier from finger movement and fling velocity to content movement, on both axes.
     */
    public static final float mXScrollingSpeed = 0.75f;
    public static final float mYScrollingSpeed = 0.75f;
    /**
     * Scratch bounds reused by every getTextBounds call in init; only the latest measurement is
     * kept.
     */
    public final Rect rect = new Rect();

    /**
     * Sample text measured in init; its glyph bounds set mIndexTextHeight and the header text
     * heights.
     */
    public static final String demo = "00 AM 星期一";

    public enum Direction {
        NONE, HORIZONTAL, VERTICAL
    }

    /**
     * Presets for setScheduleType: AUTO maps to 0 visible columns so dimensFit chooses, WEEK to 7,
     * the others to their count.
     */
    public enum Type {
        AUTO, ONE, TWO, THREE, WEEK
    }

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads styled attributes over the field defaults, then builds paints and gesture handling.
     */
    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // A missing attribute keeps the current field value as its default.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);
        try {
            mIndexTextColor = a.getColor(R.styleable.ScheduleView_indexTextColor, mIndexTextColor);
            mIndexBgColor = a.getColor(R.styleable.ScheduleView_indexBgColor, mIndexBgColor);
            mColumnHeaderTextColor = a.getColor(R.styleable.ScheduleView_columnHeaderTextColor, mColumnHeaderTextColor);
            mColumnHeaderBgColor = a.getColor(R.styleable.ScheduleView_columnHeaderBgColor, mColumnHeaderBgColor);
            mColumnSectionIdleTextColor = a.getColor(R.styleable.ScheduleView_columnSectionIdleTextColor, mColumnSectionIdleTextColor);
            mColumnSectionIdleBgColor = a.getColor(R.styleable.ScheduleView_columnSectionIdleBgColor, mColumnSectionIdleBgColor);
            mColumnSectionActiveTextColor = a.getColor(R.styleable.ScheduleView_columnSectionActiveTextColor, mColumnSectionActiveTextColor);
            mColumnSectionActiveBgColor = a.getColor(R.styleable.ScheduleView_columnSectionActiveBgColor, mColumnSectionActiveBgColor);
            mColumnSectionDisableTextColor = a.getColor(R.styleable.ScheduleView_columnSectionDisableTextColor, mColumnSectionDisableTextColor);
            mColumnSectionDisableBgColor = a.getColor(R.styleable.ScheduleView_columnSectionDisableBgColor, mColumnSectionDisableBgColor);
            // The conflict colors fall back to the idle text and background colors, not to their
            // own initial values.
            mColumnSectionConflictTextColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictTextColor, mColumnSectionIdleTextColor);
            mColumnSectionConflictBgColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBgColor, mColumnSectionIdleBgColor);
            mColumnSectionConflictBorderColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBorderColor, mColumnSectionIdleBgColor);
            mDividerColor = a.getColor(R.styleable.ScheduleView_dividerColor, mDividerColor);
            mContextTextColor = a.getColor(R.styleable.ScheduleView_contextTextColor, mContextTextColor);
            mContextTextSecondColor = a.getColor(R.styleable.ScheduleView_contextTextSecondColor, mContextTextSecondColor);
            mThemeColor = a.getColor(R.styleable.ScheduleView_themeColor, mThemeColor);

            mColumnHeaderHeight = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderHeight, mColumnHeaderHeight);
            mIndexTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextSize, mIndexTextSize);
            mColumnHeaderTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextSize, mColumnHeaderTextSize);
            mColumnSectionTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnSectionTextSize, mColumnSectionTextSize);
            mContextTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSize, mContextTextSize);
            mContextTextSecondSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSecondSize, mContextTextSecondSize);
            mIndexTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextPadding, mIndexTextPadding);
            mColumnHeaderTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextPadding, mColumnHeaderTextPadding);

            mIndexHeight = a.getDimension(R.styleable.ScheduleView_indexHeight, mIndexHeight);
            // Read as plain floats, so these are raw pixels. mIndexWidth and mColumnSectionWidth
            // are recomputed by dimensFit, the two text heights are replaced in init, and
            // mIndexTextWidth only acts as the starting minimum for dimensFit's max.
            mIndexWidth = a.getFloat(R.styleable.ScheduleView_indexWidth, mIndexWidth);
            mIndexTextWidth = a.getFloat(R.styleable.ScheduleView_indexTextWidth, mIndexTextWidth);
            mIndexTextHeight = a.getFloat(R.styleable.ScheduleView_indexTextHeight, mIndexTextHeight);
            mColumnHeaderTextHeight = a.getFloat(R.styleable.ScheduleView_columnHeaderTextHeight, mColumnHeaderTextHeight);
            mColumnSectionWidth = a.getFloat(R.styleable.ScheduleView_columnSectionWidth, mColumnSectionWidth);

            // Integer pixel counts for divider strokes, and the fixed column count, where 0 means
            // automatic.
            mRowDividerHeight = a.getInteger(R.styleable.ScheduleView_rowDividerHeight, mRowDividerHeight);
            mColumnDividerWidth = a.getInteger(R.styleable.ScheduleView_columnDividerWidth, mColumnDividerWidth);
            mVisibleColumns = a.getInteger(R.styleable.ScheduleView_visibleColumns, mVisibleColumns);

            mTopDividerEnable = a.getBoolean(R.styleable.ScheduleView_topDividerEnable, mTopDividerEnable);
            mBottomDividerEnable = a.getBoolean(R.styleable.ScheduleView_bottomDividerEnable, mBottomDividerEnable);

            mColumnSectionTextPadding = mIndexTextPadding;
        } finally {
            // The TypedArray is recycled even if a lookup throws.
            a.recycle();
        }

        // Runs after all attributes are resolved, because paints copy colors and sizes when
        // created.
        init();
    }

    /**
     * Creates the gesture detector, scroller and all paints. Paints copy colors and sizes here, so
     * later changes to those fields do not reach existing paints.
     */
    private void init() {

        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);

        mScroller = new OverScroller(mContext);

        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        mIndexHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Row text height from the index paint, used to center every row label and cell text.
        mIndexTextHeight = rect.height();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;

        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        // Fixed 12 sp converted with the display metrics, independent of the attribute text sizes.
        mIndexGrayTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexBlackTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        //23
        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 20, dm));
        mIndexHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        //星期一
        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Title text height; the header band is this plus twice the padding.
        mColumnHeaderTextHeight = rect.height();
        //星期一
        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 12, dm));
        mColumnHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        //23
        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 9, dm));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        //超出列宽的标题
        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // Shrunk titles use a size 4 px below the normal title size.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, demo.length(), rect);
        // Kept so drawHeader can re-center the smaller text in the header band.
        mColumnHeaderTextSecondaryHeight = rect.height();

        mColumnHeaderBgPaint = new Paint();
        mColumnHeaderBgPaint.setColor(mColumnHeaderBgColor);

        mColumnSectionIdleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleTextPaint.setColor(mColumnSectionIdleTextColor);

        mColumnSectionIdleBgPaint = new Paint();
        mColumnSectionIdleBgPaint.setColor(mColumnSectionIdleBgColor);

        mColumnSectionIdleColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.LEFT);
        mColumnSectionIdleColorStrikeTextPaint.setTextSize(TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, 10, dm));
        mColumnSectionIdleColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        // Left-aligned 10 sp struck-through text, drawn just right of the centered first part in
        // IDLE cells that contain "_".
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Centered orange text for the first part of such IDLE cells when that part differs from
        // the compared literal.
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_orange));

        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionIdleActiveColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleActiveColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleActiveColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_062));
        mColumnSectionIdleActiveColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionDisableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionDisableTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionDisableTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionDisableTextPaint.setColor(mColumnSectionDisableTextColor);

        mColumnSectionDisableBgPaint = new Paint();
        mColumnSectionDisableBgPaint.setColor(mColumnSectionDisableBgColor);

        mColumnSectionConflictTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionConflictTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionConflictTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionConflictTextPaint.setColor(mColumnSectionConflictTextColor);

        mColumnSectionConflictBgPaint = new Paint();
        mColumnSectionConflictBgPaint.setColor(mColumnSectionConflictBgColor);

        mColumnSectionConflictBorderPaint = new Paint();
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        mContextTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);

        mContextTextSecondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mContextTextSecondPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextSecondPaint.setTextSize(mContextTextSecondSize);
        mContextTextSecondPaint.setColor(mContextTextSecondColor);

        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        // Shared divider paint; its stroke is the column divider width and it draws the grid
        // lines.
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Must run first: it reloads the data and recomputes the widths, visible columns and
        // clamped origin that every later step reads.
        dimensFit();
        // Cells are painted before the label band and corner so those opaque layers cover cells
        // scrolled under them; borders go last, above the dividers.
        drawColumns(canvas);
        drawIndex(canvas);
        drawContextRect(canvas);
        drawTopAndBottomDivider(canvas);

        drawSectionBorders(canvas);

    }

    private void drawColumns(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }
        // Index of the leftmost visible column. With a 200 px column step and origin x -450,
        // -450/200 = -2.25, ceil gives -2, so column 2; at exactly -400 it is also 2.
        int column = (int) -Math.ceil(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));
        if(mCurrentColumn != column){
            mDiffColumnFlag ++;
        }
        mCurrentColumn = column;
        // Left edge of that column; in the example -450 + 2 × 200 = -50 past the label edge, so 50
        // px of column 2 lie under the label band.
        float left = mCurrentOrigin.x + column * (mColumnSectionWidth + mColumnDividerWidth) + mIndexHeaderWidth + mIndexWidth;

        if (mEventRects != null) {
            // Hit rectangles are rebuilt each frame; drawSections adds cells, and drawContextRect
            // adds the corner later in the same frame.
            mEventRects.clear();
        }

        // Cells come before titles so the header band covers cells scrolled above it.
        drawSections(canvas, column, left);

        drawHeader(canvas, column, left);

    }

    /**
     * Paints visible+1 columns from column onward, one more than fit, so a partly scrolled last
     * column is filled. Rows are culled only below the view, since rows above are covered by the
     * header band drawn later.
     */
    private void drawSections(Canvas canvas, int column, float x) {
        // Rows that fit below the header, plus one; used only to size the divider buffers.
        int rows = (int) ((getHeight() - mColumnHeaderTextHeight - 2 * mColumnHeaderTextPadding - mFormTop) / mIndexHeight) + 1;
        float[] lines = new float[4 * (rows) * (mVisibleColumns + 1)];
        // Both buffers are shared by every column's drawSectionDividers call, and each call writes
        // from index 0.
        float[] sectionLines = new float[4 * ((rows) * (mVisibleColumns + 1) + mVisibleColumns + 1)];
        mSectionBorderRects.clear();
        int startColumn = column;
        int endColumn = column + mVisibleColumns;
        for (int columnIndex = startColumn; columnIndex <= endColumn; columnIndex++) {

                //完全移出左侧的列从0处绘制日程块，分隔线仍按原位置
                float sectionX = x;
                // A column pushed fully past the left edge is drawn at x 0 instead, where the
                // label band later covers it; its dividers still use the real x.
                if (x < -mColumnSectionWidth) {
                    sectionX = 0;
                }
                int rowSize = mIndexArray.size();
                for (int rowIndex = 0; rowIndex < rowSize; rowIndex++) {
                    // Row top: header band bottom plus origin y plus rowIndex row heights.
                    float y = mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y + mIndexHeight * rowIndex;
                    if (y < getHeight()) {
                        String key = ScheduleUtils.generateKey(rowIndex, columnIndex);
                        ScheduleEvent scheduleEvent = mScheduleMap.get(key);
                        if (scheduleEvent != null) {
                            // The hit rectangle uses the drawn position, so taps match what is
                            // painted, including the clamped column.
                            mEventRects.add(new ScheduleEventRect(key, scheduleEvent, new RectF(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight)));
                            switch (scheduleEvent.status) {
                                case IDLE:
                                    //绘制块
                                    canvas.drawRect(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionIdleBgPaint);
                                    //对包含要置灰换行的情况做特殊处理，保证行内统一居中
                                    if(scheduleEvent.display.contains("_")){
                                        // Text before and after "_" is drawn as two parts: the
                                        // first centered like plain text, the second after it in
                                        // small struck-through text. split[1] is read, so the
                                        // display needs content after the underscore.
                                        String[] split = scheduleEvent.display.split("_");
                                        float w ;
                                        // A first part equal to this literal uses the normal idle
                                        // paint; any other first part is drawn in orange.
                                        if("免费".equals(split[0])){
                                            canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2f,
                                                    y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleTextPaint);
                                            w = mColumnSectionIdleTextPaint.measureText(split[0]);
                                        }else{
                                            canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2f,
                                                    y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleOrangeColorStrikeTextPaint);
                                            w = mColumnSectionIdleOrangeColorStrikeTextPaint.measureText(split[0]);
                                        }

                                        // The second part sits one strike-paint text size below
                                        // the first baseline, but no lower than 2 px above the
                                        // bottom divider. With y 300, row 100, text height 20 and
                                        // a 26 px strike size: 300 + 50 + 10 + 26 = 386, under the
                                        // limit 397, so 386 is kept.
                                        float baseLine = y + mIndexHeight / 2f + mIndexTextHeight / 2f + mColumnSectionIdleColorStrikeTextPaint.getTextSize();
                                        float bottom = (y + mIndexHeight - mColumnDividerWidth - 2);
                                        baseLine = baseLine > bottom ? bottom : baseLine;
                                        // Starts at the cell center plus half the first part's
                                        // width, which is the right end of the centered first
                                        // part; this paint is left-aligned.
                                        canvas.drawText(split[1], sectionX + mColumnSectionWidth / 2f + w / 2, baseLine, mColumnSectionIdleColorStrikeTextPaint);
                                    }else{
                                        canvas.drawText(scheduleEvent.display, sectionX + mColumnSectionWidth / 2f,
                                                y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionIdleTextPaint);
                                    }

                                    break;
                                case ACTIVE:

                                    canvas.drawRect(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionActiveBgPaint);
                                    //包含“_”时只显示其前半部分
                                    if(scheduleEvent.display.contains("_")){
                                        String[] split = scheduleEvent.display.split("_");
                                        canvas.drawText(split[0], sectionX + mColumnSectionWidth / 2f,
                                                y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionActiveTextPaint);
                                    }else{
                                        canvas.drawText(scheduleEvent.display, sectionX + mColumnSectionWidth / 2f,
                                                y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionActiveTextPaint);
                                    }

                                    break;
                                case DISABLE:
                                    canvas.drawRect(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionDisableBgPaint);
                                    canvas.drawText(scheduleEvent.display, sectionX + mColumnSectionWidth / 2f,
                                            y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionDisableTextPaint);
                                    break;
                                case CONFLICT:
                                    canvas.drawRect(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionConflictBgPaint);
                                    canvas.drawText(scheduleEvent.display, sectionX + mColumnSectionWidth / 2f,
                                            y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionConflictTextPaint);
                                    // The outline is recorded only when its color differs from the
                                    // divider color.
                                    if (mDividerColor != mColumnSectionConflictBorderColor) {
                                        // The outline's right edge reaches one divider thickness
                                        // further, and on the last row its bottom moves up by that
                                        // thickness.
                                        mSectionBorderRects.add(new RectF(sectionX, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding +
                                                mCurrentOrigin.y + rowIndex * mIndexHeight, sectionX + mColumnSectionWidth + mRowDividerHeight,
                                                mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y +
                                                        mIndexHeight * (rowIndex + 1) - (rowIndex != rowSize - 1 ? 0 : mRowDividerHeight)));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Empty cells are painted only when a placeholder is set, using the
                            // disabled colors.
                            if (!TextUtils.isEmpty(mEmptyDisplay)) {
                                canvas.drawRect(sectionX, y, sectionX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionDisableBgPaint);
                                canvas.drawText(mEmptyDisplay, sectionX + mColumnSectionWidth / 2f,
                                        y + mIndexHeight / 2f + mIndexTextHeight / 2f, mColumnSectionDisableTextPaint);
                            }
                        }
                    }
                }

                // Dividers use the real x, not the clamped cell position.
                drawSectionDividers(canvas, lines, sectionLines, x);
                x += mColumnSectionWidth + mColumnDividerWidth;
            
        }
    }

    /**
     * Builds row and column divider segments for one column into the shared buffers and strokes
     * them.
     */
    private void drawSectionDividers(Canvas canvas, float[] lines, float[] sectionLines, float x) {
        // Row lines start no further left than the label edge, so they never cross the label band.
        float startX = x < mIndexHeaderWidth + mIndexWidth ? mIndexHeaderWidth + mIndexWidth : x;
        int lineIndex = 0;
        int sectionLineIndex = 0;
        int rowSize = mIndexArray.size();
        for (int rowIndex = 0; rowIndex < rowSize; rowIndex++) {

            float y = mFormTop  + mColumnHeaderTextHeight   + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y + mIndexHeight * rowIndex;
            // The row top line is skipped for row 0, for rows above the header band and for rows
            // below the view; the column must also reach past the label edge.
            if (rowIndex > 0 && y > mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding - mRowDividerHeight && y < getHeight()) {
                if (x + mColumnSectionWidth - startX> 0) {
                    lines[lineIndex++] = startX;
                    lines[lineIndex++] = y;
                    lines[lineIndex++] = x + mColumnSectionWidth;
                    lines[lineIndex++] = y;
                }
            }
            // The column's left line for a row is drawn once the row bottom is below the header
            // bottom minus a divider, up to the view bottom.
            if (y > mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding - mRowDividerHeight - mIndexHeight && y < getHeight()) {
                sectionLines[sectionLineIndex++] = x;
                sectionLines[sectionLineIndex++] = y;
                sectionLines[sectionLineIndex++] = x;
                sectionLines[sectionLineIndex++] = y + mIndexHeight;
            }
        }

        canvas.drawLines(lines, mRowDividerPaint);
        canvas.drawLines(sectionLines, mRowDividerPaint);
    }

    /**
     * Outlines conflict cells, clipped to the area right of the label band and below the header
     * band; edges that lie on a clipped side are left out.
     */
    private void drawSectionBorders(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0 ||
                mSectionBorderRects == null || mSectionBorderRects.size() == 0) {
            return;
        }
        // A new stroke paint each frame, with the column divider width and the conflict border
        // color.
        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mColumnDividerWidth);
        borderPaint.setColor(mColumnSectionConflictBorderColor);
        for (RectF rectF : mSectionBorderRects) {
            // Cells whose right edge does not pass the label edge, or whose bottom is above the
            // header band bottom, are skipped.
            if (rectF == null || !(rectF.right > mIndexHeaderWidth + mIndexWidth) || rectF.bottom < mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding)
                continue;
            float startX = rectF.left < mIndexHeaderWidth + mIndexWidth ? mIndexHeaderWidth + mIndexWidth : rectF.left;
            float startY = rectF.top < mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding ? mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding : rectF.top;
            float endX = rectF.right;
            float endY = rectF.bottom;

            // The left edge is drawn only when the cell is not cut by the label edge, and the top
            // only when not cut by the header; the bottom is always drawn.
            if (Math.ceil(rectF.left) >= mIndexHeaderWidth + mIndexWidth)
                canvas.drawLine(startX, endY, startX, startY, borderPaint);

            if (rectF.top >= mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding)
                canvas.drawLine(startX, startY, endX, startY, borderPaint);
            if (Math.floor(rectF.right)> mIndexHeaderWidth + mIndexWidth)
                canvas.drawLine(endX, startY, endX, endY, borderPaint);
            canvas.drawLine(endX, endY, startX, endY, borderPaint);

        }
    }

    /**
     * Paints titles for visible+1 columns from column onward, with a separator at each left edge
     * and a line under the band.
     */
    private void drawHeader(Canvas canvas, int column, float x) {
        int size = mColumnArray.size();
        if (size == 0) return;
        // Once visible columns are resolved to at least 1, this holds for any column of 0 or more.
        if (column + mVisibleColumns > 0) {
            int dividerIndex = 0;
            // The divider buffer holds one segment per drawn header column.
            // addColumnDividers writes mVisibleColumns + 1 segments into it.
            float[] sectionLines = new float[4 * (mVisibleColumns + 1)];
            int endColumn = column + mVisibleColumns;
            for (; column <= endColumn; column++) {

                canvas.drawRect(x, mFormTop, x + mColumnSectionWidth, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mColumnHeaderBgPaint);
                // Titles are looked up by key column modulo size: with 7 titles, column 8 reads
                // key 1.
                String mColumnArrayItem = mColumnArray.get(column % size);

                float width = mColumnHeaderTextPaint.measureText(mColumnArrayItem);
                // A title wider than a cell goes through ScheduleUtils.dynamicTextByWidth and is
                // drawn with the smaller paint; the baseline rises by half the height difference
                // to keep it centered.
                if(width > mColumnSectionWidth){
                    canvas.drawText(ScheduleUtils.dynamicTextByWidth(mColumnArrayItem, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint),
                            x + mColumnSectionWidth / 2f, mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding - (mColumnHeaderTextHeight - mColumnHeaderTextSecondaryHeight) /2, mColumnHeaderTextSecondaryPaint);
                }else{
                    // Two-line titles: the first line uses the week paint at half the text height
                    // plus padding, the second uses the day paint 20 px below the normal baseline,
                    // since unit 0 of TypedValue.applyDimension is pixels.
                    if(mColumnArrayItem.contains("\n")){
                        String[] split = mColumnArrayItem.split("\n");
                        canvas.drawText(split[0], x + mColumnSectionWidth / 2f,
                                mFormTop + mColumnHeaderTextHeight / 2f + mColumnHeaderTextPadding, mColumnHeaderWeekTextPaint);
                        canvas.drawText(split[1], x + mColumnSectionWidth / 2f,
                                mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(0, 20, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                    }else{
                        canvas.drawText(mColumnArrayItem, x + mColumnSectionWidth / 2f,
                                mFormTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mColumnHeaderTextPaint);
                    }

                }


                // One separator per drawn column at its left edge, spanning the header band
                // height.
                addColumnDividers(dividerIndex++, sectionLines, x, mFormTop);
                x += mColumnSectionWidth + mColumnDividerWidth;
            }

            canvas.drawLines(sectionLines, mRowDividerPaint);
            // Line under the header band from the label edge to the view's right edge.
            canvas.drawLine(mIndexHeaderWidth + mIndexWidth, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, getWidth(), mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mRowDividerPaint);
        }
    }

    /**
     * Paints the group column, then the row labels with their background and dividers, and reports
     * the first visible row.
     */
    private void drawIndex(Canvas canvas) {

        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }


        drawIndexHeader(canvas);

        // Opaque label-column background from the header bottom to the view bottom; it covers
        // cells scrolled left beneath it.
        canvas.drawRect(mIndexHeaderWidth, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mIndexHeaderWidth + mIndexWidth, getHeight(), mIndexBgPaint);

        if (mIndexHeaderArray != null && mIndexHeaderArray.size() > 0) {
            // The separator between the group and label columns is drawn only when groups exist.
            canvas.drawLine(mIndexHeaderWidth, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mIndexHeaderWidth, getHeight(), mRowDividerPaint);
        }

        int rowSize = mIndexArray.size();
        for (int rowIndex = 0; rowIndex < rowSize; rowIndex++) {

            // Top of the row's text, vertically centered: row top plus half a row minus half the
            // text height.
            float y = mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y + mIndexHeight * rowIndex + mIndexHeight / 2 - mIndexTextHeight / 2;
            // A row whose text top falls inside the header band is reported when it differs from
            // the last reported row; the stored position changes only when a listener is set.
            if (y > mFormTop && y < mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding) {
                if (mFirstVisibleIndexPosition != rowIndex) {
                    if (mFirstVisibleIndexChangedListener != null) {
                        mFirstVisibleIndexChangedListener.onFirstVisibleIndexChangedListener(rowIndex);
                        mFirstVisibleIndexPosition = rowIndex;
                    }
                }
            }


            if (y < getHeight()) {
                String mIndexArrayItem = mIndexArray.get(rowIndex);
                if(mIndexArrayItem.contains("\n")){
                    String[] split = mIndexArrayItem.split("\n");
                    // The x centers text in the label column: group width plus one padding plus
                    // half the widest label, matching mIndexWidth from dimensFit.
                    canvas.drawText(split[0], mIndexHeaderWidth + mIndexTextWidth / 2f + mIndexTextPadding,
                            y + mIndexTextHeight / 2f, mColumnHeaderWeekTextPaint);
                    canvas.drawText(split[1], mIndexHeaderWidth + mIndexTextWidth / 2f + mIndexTextPadding,
                            y + mIndexTextHeight / 2f + TypedValue.applyDimension(2, 12, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                }else{
                    canvas.drawText(mIndexArray.get(rowIndex), mIndexHeaderWidth + mIndexTextWidth / 2f + mIndexTextPadding,
                            y + mIndexTextHeight, mIndexGrayTextPaint);
                }

            }
        }

        drawIndexDividers(canvas);
    }

    /**
     * Paints the group column; each IndexHeader is centered over the rows it spans, stacked by
     * accumulating row counts.
     */
    private void drawIndexHeader(Canvas canvas) {

        canvas.drawRect(0, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mIndexHeaderWidth + 0, getHeight(), mIndexBgPaint);

        int rowIndex = 0;

        int size = mIndexHeaderArray.size();
        for (int i = 0; i < size; i++) {
            IndexHeader header = mIndexHeaderArray.get(i);
            // Null headers and headers with no rows are skipped without advancing the row count.
            if (header == null || header.getRowCount() <= 0)
                continue;
            // Text top of the group span: a group starting at row 4 with 3 rows of 100 px is at
            // header bottom + origin y + 400 + 150 - half the text height.
            float y = mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y + mIndexHeight * rowIndex + mIndexHeight * header.getRowCount() / 2 - mIndexTextHeight / 2;
            if (y < getHeight() && !TextUtils.isEmpty(header.getHeader())) {
                if(header.getHeader().contains("\n")){
                    String[] split = header.getHeader().split("\n");
                    // Both lines are right-aligned at the widest group text plus one padding; the
                    // first line's right edge moves left by half the width difference between the
                    // two lines.
                    canvas.drawText(split[0], mIndexHeaderTextWidth + 0 + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(split[0])/2 - mIndexHeaderWeekTextPaint.measureText(split[1])/2), y + mIndexTextHeight / 2f, mIndexHeaderDayTextPaint);
                    canvas.drawText(split[1], mIndexHeaderTextWidth + 0 + mIndexTextPadding, y + mIndexTextHeight / 2f + TypedValue.applyDimension(2, 12, getResources().getDisplayMetrics()), mIndexHeaderWeekTextPaint);
                }else{
                    // Single-line groups are centered at half the widest group text plus one
                    // padding, with the centered index paint.
                    canvas.drawText(header.getHeader(), mIndexHeaderTextWidth / 2f + 0 + mIndexTextPadding, y + mIndexTextHeight, mIndexTextPaint);
                }
            }
            // Advances even when the header text is empty, so later groups stay aligned with their
            // rows.
            rowIndex += header.getRowCount();
        }

        drawIndexHeaderDividers(canvas);
    }

    /**
     * One line under each group across the group column, at the summed bottom of its rows; unlike
     * drawIndexHeader, every entry gets a line.
     */
    private void drawIndexHeaderDividers(Canvas canvas) {
        int lineIndex = 0;
        int rowIndex = 0;

        float[] lines = new float[4 * mIndexHeaderArray.size()];
        int size = mIndexHeaderArray.size();
        for (int headerIndex = 0; headerIndex < size; headerIndex++) {
            float y = mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding  + mCurrentOrigin.y + rowIndex * mIndexHeight + mIndexHeaderArray.get(headerIndex).getRowCount() * mIndexHeight;
            lines[lineIndex++] = 0;
            lines[lineIndex++] = y;
            lines[lineIndex++] = mIndexHeaderWidth;
            lines[lineIndex++] = y;

            rowIndex += mIndexHeaderArray.get(headerIndex).getRowCount();
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }

    /**
     * One line at the top of each row across the label column; when not scrolled, row 0's line
     * lies on the header band bottom.
     */
    private void drawIndexDividers(Canvas canvas) {
        int lineIndex = 0;
        int rowSize = mIndexArray.size();
        float[] lines = new float[4 * rowSize];
        for (int rowIndex = 0; rowIndex < rowSize; rowIndex++) {

            float y = mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding + mCurrentOrigin.y + mIndexHeight * rowIndex;

            lines[lineIndex++] = mIndexHeaderWidth;
            lines[lineIndex++] = y;
            lines[lineIndex++] = mIndexHeaderWidth + mIndexWidth;
            lines[lineIndex++] = y;
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }

    /**
     * Fills the top-left corner with the first "&" part of the context text and registers it as a
     * tap target, then draws the second part in the band across the top.
     */
    private void drawContextRect(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        int indexHeaderWidth = (int) (mIndexHeaderWidth + mIndexWidth);
        int formTop = mFormTop;

        int mFullScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // Computed before underscores are removed: with an underscore the top band starts at x 0,
        // otherwise at the label edge.
        int contextMarginLeft = mContextDisplay != null && mContextDisplay.contains("_")?0:(int) (mIndexHeaderWidth + mIndexWidth);

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // dimensFit reloads the string every frame, so stripping underscores here affects only
            // this frame's text.
            mContextDisplay = mContextDisplay.replace("_", "");
            String[] split = mContextDisplay.split("&");
            if (split.length >= 1) {
                RectF contextRect = new RectF(0, formTop, indexHeaderWidth, (int) (formTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding));
                canvas.drawRect(contextRect, mColumnHeaderBgPaint);
                canvas.drawText(split[0], indexHeaderWidth / 2, formTop + mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextPaint);
                // The corner becomes a hit target with key "_" and a null event, delivered through
                // the event click listener.
                mEventRects.add(new ScheduleEventRect("_", null, contextRect));
            }
            if(split.length >= 2){
                // The top band starts at y 0, not at mFormTop, and spans the header band height
                // out to the screen width from display metrics.
                canvas.drawRect(contextMarginLeft, 0,mFullScreenWidth, mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mColumnHeaderBgPaint);

                if(split[1].contains("\n")){
                    String[] split2 = split[1].split("\n");
                    // Two-line second part: an 11 sp size from DensityUtils.sp2px, left-aligned at
                    // the x that centers the first line, with the second line one text size lower.
                    // These setters change the shared paint, so later single-line draws also use
                    // this size and alignment.
                    int textSize = DensityUtils.sp2px(getContext(), 11);
                    mContextTextSecondPaint.setTextSize(textSize);
                    mContextTextSecondPaint.setTextAlign(Paint.Align.LEFT);
                    float measureText = mContextTextSecondPaint.measureText(split2[0]);
                    canvas.drawText(split2[0], contextMarginLeft + (mFullScreenWidth - contextMarginLeft - measureText)/2, mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding, mContextTextSecondPaint);
                    canvas.drawText(split2[1], contextMarginLeft + (mFullScreenWidth - contextMarginLeft - measureText)/2, mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding + textSize, mContextTextSecondPaint);
                }else{
                    canvas.drawText(split[1], contextMarginLeft + ( mFullScreenWidth - contextMarginLeft ) / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextSecondPaint);
                }

            }
            // A line under the top band, a vertical line at the label edge down the full height,
            // and, when mFormTop is nonzero, a line under the corner area.
            canvas.drawLine(0, mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, getResources().getDisplayMetrics().widthPixels, mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mRowDividerPaint);
            canvas.drawLine(indexHeaderWidth, mFormTop, indexHeaderWidth, getHeight(), mRowDividerPaint);
            if(mFormTop != 0){
                canvas.drawLine(0, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, indexHeaderWidth, mFormTop + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding, mRowDividerPaint);
            }

        }
    }

    /**
     * Optional lines along the top edge and along the bottom edge, inset by the divider height.
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }
        if (mTopDividerEnable) {
            canvas.drawLine(0, 0, getWidth(), 0, mRowDividerPaint);
        }
        if (mBottomDividerEnable) {
            canvas.drawLine(0, getHeight() - mRowDividerHeight, getWidth(), getHeight() - mRowDividerHeight, mRowDividerPaint);
        }
    }

    /**
     * Writes one vertical segment into slot dividerIndex as four floats: x, y, x, and y plus the
     * header band height.
     */
    private void addColumnDividers(int dividerIndex, float[] lines, float x, float y) {
        lines[4 * dividerIndex] = x;
        lines[4 * dividerIndex + 1] = y;
        lines[4 * dividerIndex + 2] = x;
        lines[4 * dividerIndex + 3] = y + mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding;
    }

    /**
     * Pulls fresh data from the loader and derives the layout. If rows, columns or events are
     * empty it returns before changing the layout, and every draw step returns early on the same
     * test.
     */
    private void dimensFit() {

        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();
        if (mIndexArray == null || mIndexArray.size() == 0 ||
                mColumnArray == null || mColumnArray.size() == 0 ||
                mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }
        // Automatic column count: 1 for a single column, 2 for an even count, otherwise 3; for
        // example 4 gives 2, while 9 and 5 give 3.
        if (mVisibleColumns == 0) {
            int size = mColumnArray.size();
            if (size == 1) {
                mVisibleColumns = 1;
            } else if (size % 2 == 0) {
                mVisibleColumns = 2;
            } else if (size % 3 == 0) {
                mVisibleColumns = 3;
            }else{
                mVisibleColumns = 3;
            }
        }

        // Widest group text; two-line groups take the wider of their two lines.
        int size = mIndexHeaderArray.size();
        for (int i = 0; i < size; i++) {
            IndexHeader header = mIndexHeaderArray.get(i);

            String header1 = header.getHeader();
            if(header1.contains("\n")){
                String[] split = header1.split("\n");
                mIndexHeaderTextWidth = Math.max(
                        mIndexHeaderTextWidth,
                        Math.max(mIndexHeaderDayTextPaint.measureText(split[0]), mIndexHeaderWeekTextPaint.measureText(split[1]))
                );
            }else{
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(header1));
            }
        }

        // Widest row label; two-line labels take the wider of their two lines.
        int rowSize = mIndexArray.size();
        for (int i = 0; i < rowSize; i++) {
            String s = mIndexArray.get(i);
            if(s.contains("\n")){
                String[] split = s.split("\n");
                mIndexTextWidth = Math.max(mIndexTextWidth, Math.max(mColumnHeaderWeekTextPaint.measureText(split[0]),mIndexHeaderDayTextPaint.measureText(split[1])));
            }else{
                mIndexTextWidth = Math.max(mIndexTextWidth,mIndexTextPaint.measureText(mIndexArray.get(i)));
            }

        }

        //左侧index width = padding + 文字 + padding
        mIndexHeaderWidth = mIndexHeaderTextWidth == 0 ? 0 : mIndexHeaderTextWidth + 2 * mIndexTextPadding;
        mIndexWidth = mIndexTextWidth + 2 * mIndexTextPadding;

        //检测分隔线之间的间距及边框对表格的影响
        mColumnSectionWidth = getWidth() - mIndexHeaderWidth - mIndexWidth - mColumnDividerWidth * mVisibleColumns;
        // Example: width 1080, no groups, a 120 px label column, 1 px dividers and 3 columns give
        // (1080 - 120 - 3) / 3 = 319 px per cell.
        mColumnSectionWidth /= mVisibleColumns;

        if (mColumnHeaderHeight > 0) {
            // With a fixed header height of 120 and a text height of 40, the padding becomes 40,
            // so text plus two paddings fill 120.
            mColumnHeaderTextPadding = (int) ((mColumnHeaderHeight - mColumnHeaderTextHeight) / 2f);
        }
        if(mContextDisplay != null && mContextDisplay.contains("_")){
            // An underscore in the context text pushes the grid down by the header height; this
            // method never sets it back.
            mFormTop = mColumnHeaderHeight;
        }


        //减去Y轴顶部高度
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - 2 * mColumnHeaderTextPadding - mFormTop) {
            // The lowest allowed origin y is view height minus rows and header band, e.g. 1000 -
            // 20 × 100 - 120 = -1120; mScrollY is synced only when this clamp applies.
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - 2 * mColumnHeaderTextPadding - mFormTop;
            mScrollY = mCurrentOrigin.y;
        }

        // Content shorter than the view makes that bound positive, and this then pins y at 0.
        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        // The lowest origin x aligns the last column with the right edge: 1080 - 7 × 320 - 120 =
        // -1280, which drawColumns turns into column 4, showing columns 4 to 6 with 3 visible.
        if (mCurrentOrigin.x < getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth) {
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }

        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }

    }

    /**
     * Animates x to the nearest column boundary over 50 ms and clears both direction fields.
     */
    private void goToNearestOrigin() {
        float nearestColumn = Math.round(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));
        // Offset past that boundary, truncated to int. With a 320 px step and x = -500, -500/320
        // rounds to -2 and the offset is -500 + 640 = 140, so the scroller moves by -140 to -640;
        // at x = -450 it rounds to -1 and moves by +130 to -320.
        int leftColumn = (int) (mCurrentOrigin.x - (nearestColumn * (mColumnSectionWidth + mColumnDividerWidth)));
        // An aligned origin starts nothing and leaves a running scroller alone.
        if (leftColumn != 0) {
            mScroller.forceFinished(true);
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -leftColumn, 0, 50);
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }
        mCurrentFlingDirection = mCurrentScrollDirection = Direction.NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The detector sees every event first, and its result is returned.
        boolean val = this.mGestureDetector.onTouchEvent(event);

        // On lift without a fling, only a horizontal drag snaps, and the axis lock is released
        // either way. After a fling the direction stays set until computeScroll snaps when it
        // ends.
        if (event.getAction() == MotionEvent.ACTION_UP && mCurrentFlingDirection == Direction.NONE) {
            if (mCurrentScrollDirection == Direction.HORIZONTAL) {
                goToNearestOrigin();
            }
            mCurrentScrollDirection = Direction.NONE;
        }
        return val;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Snaps once after a fling ends; goToNearestOrigin clears the fling direction, so the end
        // of the snap animation does not trigger another.
        if (mScroller.isFinished()) {
            if (mCurrentFlingDirection != Direction.NONE) {

                goToNearestOrigin();
            }
        } else if (mScroller.computeScrollOffset()) {
            // Scroller positions are integers; the next draw clamps them in dimensFit.
            mCurrentOrigin.y = mScroller.getCurrY();
            mCurrentOrigin.x = mScroller.getCurrX();
            mScrollY = mScroller.getCurrY();
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }

    }

    // 第一个参数为行，第二个参数为列
    @Override
    public void scrollTo(int x, int y) {
        // Positive values are reduced by one: scrollTo(3, 2) puts row 2 at the top and column 1 at
        // the left, and 0 maps to 0 like 1. The View's own scroll position is not changed.
        x = x > 0 ? x - 1 : x;
        y = y > 0 ? y - 1 : y;
        mCurrentOrigin.x = -y * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = -x * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Sets origin y directly in pixels; the next draw clamps out-of-range values.
     */
    public void scrollTo(float y) {
        mCurrentOrigin.y = y;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Redraws, so dimensFit reloads everything from the loader.
     */
    public void notifyDataChanged() {
        invalidate();
    }

    public interface ScrollUpListener{
        void onScrollUpListener();
    }

    public interface ScrollDownListener{
        void onScrollDownListener();
    }

    public interface HorizontalLeftScrollListener{
        void onHorizontalLeftScrollListener();
    }
    public interface HorizontalRightScrollListener{
        void onHorizontalRightScrollListener();
    }

    public interface SwitcherClickListener {
        void onSwitcherClick();
    }

    /**
     * Receives the index of the row whose label text entered the header band.
     */
    public interface FirstVisibleIndexChangedListener {
        void onFirstVisibleIndexChangedListener(int position);
    }

    /**
     * index is the cell key, or "_" for the corner area, where event is null.
     */
    public interface EventClickListener {
        void onEventClick(String index, ScheduleEvent event);
    }

    public void setOnFirstVisibleIndexChangedListener(FirstVisibleIndexChangedListener listener) {
        this.mFirstVisibleIndexChangedListener = listener;
    }

    public void setEventClickListener(EventClickListener listener) {
        this.mEventClickListener = listener;
    }

    /**
     * Returns the attribute header height, not the measured band height; 0 when unset.
     */
    public float getColumnHeight() {
        return mColumnHeaderHeight;
    }

    /**
     * Combined width of the group and label columns as of the last layout pass.
     */
    public float getIndexWidth() {
        return mIndexWidth + mIndexHeaderWidth;
    }

    /**
     * Tracked vertical scroll: 0 at the top, negative further down.
     */
    public float getCurrentY() {
        return mScrollY;
    }

    public void setScheduleLoader(IScheduleLoader loader) {
        this.mScheduleLoader = loader;
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setEmptyDisplay(String emptyDisplay) {
        this.mEmptyDisplay = emptyDisplay;
    }

    public void setTopDividerEnable(boolean enable) {
        this.mTopDividerEnable = enable;
        invalidate();
    }

    public void setBottomDividerEnable(boolean enable) {
        this.mBottomDividerEnable = enable;
        invalidate();
    }

    public void setIndexWidth(float mIndexWidth) {
        this.mIndexWidth = mIndexWidth;
    }

    /**
     * dimensFit reads it on the next draw.
     */
    public void setIndexTextPadding(int mIndexTextPadding) {
        this.mIndexTextPadding = mIndexTextPadding;
    }

    public void setColumnSectionTextPadding(float mColumnSectionTextPadding) {
        this.mColumnSectionTextPadding = mColumnSectionTextPadding;
    }

    /**
     * Resets the origin to the top-left and redraws; AUTO lets dimensFit pick the count.
     */
    public void setScheduleType(Type type) {
        switch (type) {
            case AUTO:
                mVisibleColumns = 0;
                break;
            case ONE:
                mVisibleColumns = 1;
                break;
            case TWO:
                mVisibleColumns = 2;
                break;
            case THREE:
                mVisibleColumns = 3;
                break;
            case WEEK:
                mVisibleColumns = 7;
                break;
            default:
                break;
        }
        mCurrentOrigin.x = 0;
        mCurrentOrigin.y = 0;
        invalidate();
    }



    /**
     * Redraws at once, and the origin y is clamped again against the new row height.
     */
    public void setIndexHeight(float indexHeight){
        this.mIndexHeight = indexHeight;
        notifyDataChanged();
    }

    /**
     * The view changes this PointF in place afterwards, so the caller shares it; no redraw is
     * requested.
     */
    public void setmCurrentOrigin(PointF mCurrentOrigin) {
        this.mCurrentOrigin = mCurrentOrigin;
    }
}
