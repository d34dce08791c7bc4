/*
 * A scrollable timetable-style grid view: a row-label column on the left with optional grouped
 * headers beside it, a row of column titles on top, and one cell per row and column whose fill,
 * text and corner marks depend on the status of the ScheduleEvent stored under that cell's key.
 * Every frame, onDraw first calls dimensFit, which pulls all data from the IScheduleLoader,
 * measures label widths, derives the column width and clamps mCurrentOrigin. The draw methods then
 * paint cells, titles, labels and borders, all offset by that origin. Touch goes through a
 * GestureDetector that moves mCurrentOrigin directly or starts an OverScroller, which
 * computeScroll copies back each frame; goToNearestOrigin snaps horizontally so a column edge
 * lines up with the label column. Taps are hit-tested against mEventRects, which the previous draw
 * rebuilt, and edge flings fire the listener callbacks.
 */
package com.taltevo.android.oa.meeting.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.schedule.model.IndexHeader;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEvent;
import com.taltevo.android.oa.meeting.schedule.model.ScheduleEventRect;

import java.util.ArrayList;

/**
 * All on-screen positions come from mCurrentOrigin plus fixed band sizes: the title band is
 * mColumnHeaderTextHeight + 2 * mColumnHeaderTextPadding tall, and the label area is
 * mIndexHeaderWidth + mIndexWidth wide.
 */
public class ScheduleView extends View {

    public static final String TAG = ScheduleView.class.getSimpleName();
    /**
     * Multiplier on finger movement and fling velocity: a 100 px horizontal drag moves the content
     * by 75 px.
     */
    public static final float mXScrollingSpeed = 0.75f;
    public static final float mYScrollingSpeed = 0.75f;
    /**
     * Sample text measured with several paints in init; its bounds height becomes
     * mIndexTextHeight, mColumnHeaderTextHeight and mColumnHeaderTextSecondaryHeight.
     */
    public static final String demo = "00 AM 星期一";

    /**
     * Content offset in pixels; dimensFit keeps both x and y between a negative overflow limit and
     * 0, so a more negative x shows later columns and a more negative y shows lower rows.
     */
    public PointF mCurrentOrigin = new PointF(0f, 0f);
    public Direction mCurrentScrollDirection;
    /**
     * The chained assignment sets both the scroll and fling directions to NONE; the scroll
     * direction locks one axis per gesture, and the fling direction tells computeScroll whether to
     * snap when the scroller stops.
     */
    public Direction mCurrentFlingDirection = mCurrentScrollDirection = Direction.NONE;
    /**
     * Leftmost drawn column, recomputed by drawColumns each frame; onFling compares it with the
     * column count to detect the last page.
     */
    public int mCurrentColumn = 0;
    /**
     * Counts frames in which the leftmost column changed since the last onDown; the right-edge
     * listener fires only while it is still 0, so a fling that also scrolled across a column does
     * not trigger it.
     */
    public int mDiffColumnFlag = 0;
    public GestureDetectorCompat mGestureDetector;
    public OverScroller mScroller;
    public HorizontalRightScrollListener mOnHorizontalRightScrollListener;
    public HorizontalLeftScrollListener mOnHorizontalLeftScrollListener;
    public ScrollListener mOnScrollListener;
    public SwitcherClickListener mSwitcherClickListener;
    public EventClickListener mEventClickListener;
    /**
     * While true, drawSections paints only a loading message and drawHeader draws nothing.
     */
    public boolean mIsLoading;
    public IScheduleLoader mScheduleLoader;

    /**
     * Gesture callbacks that translate touches into origin changes, scroller runs and listener
     * calls.
     */
    public final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Resetting here means each gesture starts counting column changes from zero.
            mDiffColumnFlag = 0;
            // Snapping on touch-down settles any column left half-scrolled, and goToNearestOrigin
            // also resets both directions to NONE so the new gesture can pick its own axis.
            goToNearestOrigin();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first scroll event of a gesture locks the axis by the larger delta, with ties
            // going vertical; the lock holds until ACTION_UP or the next snap resets it to NONE.
            if (mCurrentScrollDirection == Direction.NONE) {
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    mCurrentScrollDirection = Direction.HORIZONTAL;
                } else {
                    mCurrentScrollDirection = Direction.VERTICAL;
                }
            }

            switch (mCurrentScrollDirection) {
                case NONE:
                    break;
                case HORIZONTAL:
                    // distanceX is the previous minus the current finger x, so subtracting it
                    // makes the content follow the finger.
                    mCurrentOrigin.x -= distanceX * mXScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
                case VERTICAL:
                    mCurrentOrigin.y -= distanceY * mYScrollingSpeed;
                    ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
                    break;
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stops any snap or earlier fling so the new fling starts from the current origin.
            mScroller.forceFinished(true);
            mCurrentFlingDirection = mCurrentScrollDirection;
            switch (mCurrentFlingDirection){
                case NONE:
                    break;
                case HORIZONTAL:
                    // Horizontal fling with zero vertical velocity; x has no bounds here because
                    // dimensFit clamps it on each drawn frame. The y minimum is the negative
                    // content overflow, e.g. 10 rows of 100 px, a 40 px title text, 32 px padding,
                    // a 20 px label text height and an 800 px view give -(1000 + 40 + 64 + 10 -
                    // 800) = -314.
                    mScroller.fling(
                            (int) mCurrentOrigin.x,
                            (int) mCurrentOrigin.y,
                            (int) (velocityX * mXScrollingSpeed),
                            0,
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            (int) -(mIndexHeight * mIndexArray.size() + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight/2 - getHeight()),
                            0
                    );
                    // The right-edge test is whether the leftmost column has reached the last
                    // page, e.g. with 7 columns and 3 visible, mCurrentColumn must be at least 4.
                    int columns = mColumnArray.size();

                    // Fires only for a leftward swipe longer than 100 px that starts on the last
                    // page and has not crossed a column during this gesture.
                    if (mOnHorizontalRightScrollListener != null
                            && e1.getX() - e2.getX() > 100f
                            && mCurrentColumn >= columns - mVisibleColumns
                            && mDiffColumnFlag == 0){
                        mOnHorizontalRightScrollListener.onHorizontalRightScrollListener();
                        // Stopping the scroller and returning here skips the invalidate below, so
                        // the fling does not run on after the listener is told.
                        mScroller.abortAnimation();
                        return true;
                    }
                    // Fires for a rightward swipe when the origin is already at its 0 limit,
                    // meaning the first column is fully shown.
                    if (mOnHorizontalLeftScrollListener != null
                            && e2.getX() > e1.getX()
                            && mCurrentOrigin.x >= 0){
                        mOnHorizontalLeftScrollListener.onHorizontalLeftScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
                case VERTICAL:
                    // Vertical fling with zero horizontal velocity, using the same y range as the
                    // horizontal case.
                    mScroller.fling(
                            (int) mCurrentOrigin.x,
                            (int) mCurrentOrigin.y,
                            0,
                            (int) (velocityY * mYScrollingSpeed),
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            (int) -(mIndexHeight * mIndexArray.size() + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mIndexTextHeight/2 - getHeight()),
                            0
                    );
                    // An upward fling that starts at the bottom limit of the draw clamp fires the
                    // scroll listener and stops the fling.
                    if (mOnScrollListener != null
                            && e2.getY() < e1.getY()
                            && mCurrentOrigin.y <= getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2){
                        mOnScrollListener.onScrollListener();
                        mScroller.abortAnimation();
                        return true;
                    }
                    break;
            }
            // Invalidate so the flinging can continue.
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            return true;
        }

        // Long presses get only the default handling.
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Hit-testing uses the rectangles from the last draw and only looks at taps below the
            // title band and right of x = mIndexWidth; the first rectangle that strictly contains
            // the tap wins, so a tap exactly on an edge misses.
            if (mEventClickListener != null && mEventRects != null){
                if (e.getX() > mIndexWidth
                        && e.getY() > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2){
                    for (ScheduleEventRect scheduleEventRect : mEventRects) {
                        RectF rectF = scheduleEventRect.rectF;
                        if (rectF != null
                                && e.getX() > rectF.left
                                && e.getX() < rectF.right
                                && e.getY() > rectF.top
                                && e.getY() < rectF.bottom){
                            mEventClickListener.onEventClick(scheduleEventRect.key, scheduleEventRect.event);
                            // Plays the standard click sound, as a framework click would.
                            playSoundEffect(android.view.SoundEffectConstants.CLICK);
                            return true;
                        }
                    }
                }
            }
            // Reached when no event cell was hit: a tap in the top-left corner, above the bottom
            // of the title band and left of the end of the label area, counts as a switcher click.
            if (mSwitcherClickListener != null
                    && e.getX() < mIndexHeaderWidth + mIndexWidth
                    && e.getY() < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2){
                mSwitcherClickListener.onSwitcherClick();
            }
            // The base class returns false, so a switcher click or a missed tap reports the tap as
            // unhandled.
            return super.onSingleTapConfirmed(e);
        }
    };

    /**
     * Default colors; the constructor replaces most of them from styled attributes, but
     * mColumnHeaderTextHighlightColor and mColumnSectionConflictHighlightBgColor keep these
     * values.
     */
    public int mIndexTextColor = Color.rgb(109, 109, 114);
    public int mIndexBgColor = Color.WHITE;
    public int mColumnHeaderTextColor = Color.rgb(11, 135, 217);
    public int mColumnHeaderTextHighlightColor = Color.parseColor("#10A1F1");
    public int mColumnHeaderBgColor = Color.WHITE;
    public int mColumnSectionIdleTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionIdleBgColor = Color.WHITE;
    public int mColumnSectionActiveTextColor = Color.WHITE;
    public int mColumnSectionActiveBgColor = Color.rgb(11, 135, 217);
    public int mColumnSectionDisableTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionDisableBgColor = Color.rgb(210, 209, 209);
    public int mColumnSectionConflictTextColor = Color.rgb(109, 109, 114);
    public int mColumnSectionConflictBgColor = Color.rgb(210, 209, 209);
    public int mColumnSectionConflictHighlightBgColor = Color.parseColor("#FFB2B2B2");
    public int mColumnSectionConflictBorderColor = Color.rgb(210, 209, 209);
    public int mDividerColor = Color.rgb(239, 239, 244);
    public int mContextTextColor = Color.rgb(11, 135, 217);
    public int mThemeColor = Color.rgb(31, 162, 77);

    /**
     * Text sizes in pixels; the constructor reads attribute dimensions through
     * getDimensionPixelSize, so dp or sp values arrive already converted.
     */
    public int mIndexTextSize = 24;
    public int mColumnHeaderTextSize = 24;
    public int mColumnSectionTextSize = 24;
    public int mContextTextSize = 24;

    public int mIndexTextPadding = 32;
    public int mColumnHeaderTextPadding = 32;
    /**
     * Vertical gap between a cell's top and its text, added below the text height; the constructor
     * copies mIndexTextPadding into it after reading attributes.
     */
    public float mColumnSectionTextPadding;

    /**
     * Width of the grouped-header column; dimensFit leaves it at 0 when no header text was
     * measured, which removes that column entirely.
     */
    public float mIndexHeaderWidth = 0f;
    public float mIndexHeaderTextWidth = 0f;

    /**
     * Height of every row in pixels; all row positions are multiples of it measured from the
     * bottom of the title band.
     */
    public float mIndexHeight = 100;
    /**
     * dimensFit recomputes this from the measured labels plus padding on every draw, so values
     * assigned earlier last only until then.
     */
    public float mIndexWidth = 0f;
    public float mIndexTextWidth = 0f;
    /**
     * Replaced in init by the measured height of the sample text, so the attribute value does not
     * survive construction.
     */
    public float mIndexTextHeight = 88f;

    /**
     * Replaced in init by measured text height; drawContextRect sets it and the padding to 0 when
     * there is no context text, which collapses the title band from the next frame on, and nothing
     * in this class restores them.
     */
    public float mColumnHeaderTextHeight = 80f;
    public float mColumnHeaderTextSecondaryHeight = 0f;
    /**
     * Recomputed by dimensFit on each draw from the view width and mVisibleColumns.
     */
    public float mColumnSectionWidth = 0f;

    /**
     * Raw pixel thicknesses read with getInteger; mColumnDividerWidth is the stroke of the
     * divider, shadow and border paints and is added to each column's stride, while
     * mRowDividerHeight sets the conflict border stroke and insets the bottom divider.
     */
    public int mRowDividerHeight = 1;
    public int mColumnDividerWidth = 1;

    /**
     * Toggle the one-line rules at the very top and bottom of the view, drawn by
     * drawTopAndBottomDivider.
     */
    public boolean mTopDividerEnable = true;
    public boolean mBottomDividerEnable = true;

    /**
     * Outlines of conflict cells collected by drawSections each frame and stroked by
     * drawSectionBorders last, so they sit above the dividers and labels.
     */
    public ArrayList<RectF> mSectionBorderRects = new ArrayList<>();

    /**
     * Large black paint used only for the loading message.
     */
    public TextPaint mTextPaint;
    public Paint mIndexHeaderTextPaint;
    public Paint mIndexHeaderDayTextPaint;
    public Paint mIndexHeaderWeekTextPaint;
    public Paint mIndexTextPaint;
    public Paint mIndexGrayTextPaint;
    public Paint mIndexBlackTextPaint;
    public Paint mIndexBgPaint;

    public TextPaint mContextTextPaint;
    public TextPaint mHighlightBlueTextPaint;
    public TextPaint mHighlightOrangeTextPaint;

    public Paint mColumnHeaderTextPaint;
    public Paint mColumnHighlightHeaderTextPaint;
    public Paint mColumnHeaderDayTextPaint;
    public Paint mColumnHeaderWeekTextPaint;
    public Paint mColumnHeaderTextSecondaryPaint;
    public Paint mColumnHeaderBgPaint;

    public Paint mColumnSectionIdleTextPaint;
    public Paint mColumnSectionIdleBgPaint;
    public Paint mColumnSectionIdleColorStrikeTextPaint;
    public Paint mColumnSectionIdleOrangeColorStrikeTextPaint;

    public Paint mColumnSectionActiveTextPaint;
    public Paint mColumnSectionActiveBgPaint;
    public Paint mColumnSectionActiveLowerBgPaint;
    public Paint mColumnSectionIdleActiveColorStrikeTextPaint;

    public Paint mColumnSectionDisableTextPaint;
    public Paint mColumnSectionDisableBgPaint;

    public Paint mColumnSectionConflictTextPaint;
    public Paint mColumnSectionConflictBgPaint;
    public Paint mColumnSectionConflictHighlightBgPaint;
    public Paint mColumnSectionConflictBorderPaint;

    public Paint mRowDividerPaint;
    public Paint mShadowPaint;
    public Paint mBorderPaint;

    /**
     * When non-empty, cells with no event are filled with the disabled colors and show this text;
     * when empty they stay blank.
     */
    public String mEmptyDisplay = "";
    /**
     * Text for the top-left box; an underscore anywhere in it narrows the box to the label area,
     * and null or empty text collapses the title band.
     */
    public String mContextDisplay;

    /**
     * These four collections and mContextDisplay are reassigned from the loader at the start of
     * every draw, so setting them directly lasts only until the next frame.
     */
    public SparseArray<IndexHeader> mIndexHeaderArray = new SparseArray<>();
    public SparseArray<String> mIndexArray = new SparseArray<>();
    /**
     * Read with get(i) for i from 0 to size - 1, so keys must run contiguously from 0; drawHeader
     * wraps column indexes with modulo.
     */
    public SparseArray<String> mColumnArray = new SparseArray<>();
    /**
     * Keyed by ScheduleUtils.generateKey(row, column); drawSections also looks up the keys of the
     * rows above and below to join runs of cells.
     */
    public ArrayMap<String, ScheduleEvent> mScheduleMap = new ArrayMap<>();

    /**
     * Tap targets rebuilt on each draw: one entry per drawn cell that has an event, with its
     * rectangle on screen.
     */
    public ArrayList<ScheduleEventRect> mEventRects = new ArrayList<>();

    /**
     * 0 means automatic; dimensFit then chooses a count from the number of columns on the first
     * draw with data, and that count sticks until setScheduleType(AUTO) sets 0 again.
     */
    public int mVisibleColumns = 0;
    public Context mContext;

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes into the fields first, then init builds paints from them, so the
     * paints capture the attribute values; the TypedArray is recycled in finally even if a read
     * throws.
     */
    public ScheduleView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        mContext = context;
        //Obtain the values from attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScheduleView, 0, 0);

        try {
            mIndexTextColor                 = a.getColor(R.styleable.ScheduleView_indexTextColor, mIndexTextColor);
            mIndexBgColor                 = a.getColor(R.styleable.ScheduleView_indexBgColor, mIndexBgColor);

            mColumnHeaderTextColor          = a.getColor(R.styleable.ScheduleView_columnHeaderTextColor, mColumnHeaderTextColor);
            mColumnHeaderBgColor       = a.getColor(R.styleable.ScheduleView_columnHeaderBgColor, mColumnHeaderBgColor);

            mColumnSectionIdleTextColor         = a.getColor(R.styleable.ScheduleView_columnSectionIdleTextColor, mColumnSectionIdleTextColor);
            mColumnSectionIdleBgColor      = a.getColor(R.styleable.ScheduleView_columnSectionIdleBgColor, mColumnSectionIdleBgColor);

            mColumnSectionActiveTextColor       = a.getColor(R.styleable.ScheduleView_columnSectionActiveTextColor, mColumnSectionActiveTextColor);
            mColumnSectionActiveBgColor    = a.getColor(R.styleable.ScheduleView_columnSectionActiveBgColor, mColumnSectionActiveBgColor);

            mColumnSectionDisableTextColor      = a.getColor(R.styleable.ScheduleView_columnSectionDisableTextColor, mColumnSectionDisableTextColor);
            mColumnSectionDisableBgColor   = a.getColor(R.styleable.ScheduleView_columnSectionDisableBgColor, mColumnSectionDisableBgColor);

            // When these attributes are absent, the conflict colors fall back to the idle text and
            // background colors rather than to their own field defaults.
            mColumnSectionConflictTextColor      = a.getColor(R.styleable.ScheduleView_columnSectionConflictTextColor, mColumnSectionIdleTextColor);
            mColumnSectionConflictBgColor   = a.getColor(R.styleable.ScheduleView_columnSectionConflictBgColor, mColumnSectionIdleBgColor);
            // Defaulting to the idle background means the border only appears when set explicitly,
            // because drawSections collects border rectangles only when this color differs from
            // mDividerColor.
            mColumnSectionConflictBorderColor = a.getColor(R.styleable.ScheduleView_columnSectionConflictBorderColor, mColumnSectionIdleBgColor);

            mDividerColor          = a.getColor(R.styleable.ScheduleView_dividerColor, mDividerColor);
            mContextTextColor          = a.getColor(R.styleable.ScheduleView_contextTextColor, mContextTextColor);
            mThemeColor          = a.getColor(R.styleable.ScheduleView_themeColor, mThemeColor);

            mIndexTextSize   = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextSize, mIndexTextSize);
            mColumnHeaderTextSize  = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextSize, mColumnHeaderTextSize);
            mColumnSectionTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_columnSectionTextSize, mColumnSectionTextSize);
            mContextTextSize = a.getDimensionPixelSize(R.styleable.ScheduleView_contextTextSize, mContextTextSize);

            mIndexTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_indexTextPadding, mIndexTextPadding);
            mColumnHeaderTextPadding = a.getDimensionPixelSize(R.styleable.ScheduleView_columnHeaderTextPadding, mColumnHeaderTextPadding);

            mIndexHeight        = a.getDimensionPixelSize(R.styleable.ScheduleView_indexHeight, (int) mIndexHeight);
            // Read as plain floats, not dimensions, so these values are taken as raw pixels.
            mIndexWidth         = a.getFloat(R.styleable.ScheduleView_indexWidth, mIndexWidth);
            mIndexTextWidth     = a.getFloat(R.styleable.ScheduleView_indexTextWidth, mIndexTextWidth);
            mIndexTextHeight    = a.getFloat(R.styleable.ScheduleView_indexTextHeight, mIndexTextHeight);

            mColumnHeaderTextHeight = a.getFloat(R.styleable.ScheduleView_columnHeaderTextHeight, mColumnHeaderTextHeight);
            mColumnSectionWidth = a.getFloat(R.styleable.ScheduleView_columnSectionWidth, mColumnSectionWidth);

            mRowDividerHeight = a.getInteger(R.styleable.ScheduleView_rowDividerHeight, mRowDividerHeight);
            mColumnDividerWidth = a.getInteger(R.styleable.ScheduleView_columnDividerWidth, mColumnDividerWidth);

            mVisibleColumns = a.getInteger(R.styleable.ScheduleView_visibleColumns, mVisibleColumns);

            mTopDividerEnable = a.getBoolean(R.styleable.ScheduleView_topDividerEnable, mTopDividerEnable);
            mBottomDividerEnable = a.getBoolean(R.styleable.ScheduleView_bottomDividerEnable, mBottomDividerEnable);

            // Copied after all attributes are read so it follows any indexTextPadding set in XML.
            mColumnSectionTextPadding = mIndexTextPadding;
        } finally {
            a.recycle();
        }
        init();
    }

    /**
     * Paints are created once here with the current sizes and colors, so assigning a color or size
     * field later changes nothing drawn unless the paint is updated as well.
     */
    private void init(){
        // The detector routes every touch from onTouchEvent to mGestureListener; the scroller
        // drives both flings and snaps.
        mGestureDetector = new GestureDetectorCompat(mContext, mGestureListener);
        mScroller = new OverScroller(mContext);

        //Init Index Header Text Paint
        mIndexHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderTextPaint.setTextSize(mIndexTextSize);
        mIndexHeaderTextPaint.setColor(mIndexTextColor);
        // rect is an instance field initialized before the constructor body runs, so it is already
        // allocated here even though it is declared further down.
        mIndexHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        //Init Index Text Paint
        mIndexTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexTextPaint.setTextSize(mIndexTextSize);
        mIndexTextPaint.setColor(mIndexTextColor);
        mIndexTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // The sample text's bounds height becomes the label height used to center text in rows.
        mIndexTextHeight = rect.height();

        //Init Index Gray/Black Text Paints
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mIndexGrayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexGrayTextPaint.setTextAlign(Paint.Align.CENTER);
        // Sizes given in sp go through applyDimension and scale with the display density and the
        // user's font size setting.
        mIndexGrayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexGrayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexGrayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexBlackTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexBlackTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndexBlackTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexBlackTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexBlackTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderDayTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, displayMetrics));
        mIndexHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mIndexHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mIndexHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexHeaderWeekTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mIndexHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mIndexHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        //Init Index Bg Paint
        mIndexBgPaint = new Paint();
        mIndexBgPaint.setColor(mIndexBgColor);

        //Init Column Header Text Paint
        mColumnHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHeaderTextPaint.setColor(mColumnHeaderTextColor);

        //Init Column Highlight Header Text Paint
        mColumnHighlightHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHighlightHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHighlightHeaderTextPaint.setTextSize(mColumnHeaderTextSize);
        mColumnHighlightHeaderTextPaint.setColor(mColumnHeaderTextHighlightColor);

        mColumnHeaderTextPaint.getTextBounds(demo, 0, demo.length(), rect);
        // The header band height derives from this measured height plus padding on both sides.
        mColumnHeaderTextHeight = rect.height();

        mColumnHeaderWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderWeekTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        mColumnHeaderWeekTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
        mColumnHeaderWeekTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        mColumnHeaderDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnHeaderDayTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, displayMetrics));
        mColumnHeaderDayTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_dark));
        mColumnHeaderDayTextPaint.getTextBounds(demo, 0, demo.length(), rect);

        //Init Column Header Secondary Text Paint
        mColumnHeaderTextSecondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnHeaderTextSecondaryPaint.setTextAlign(Paint.Align.CENTER);
        // Four pixels smaller than the normal title paint, used for titles too wide for their
        // column.
        mColumnHeaderTextSecondaryPaint.setTextSize(mColumnHeaderTextSize - 4);
        mColumnHeaderTextSecondaryPaint.setColor(mColumnHeaderTextColor);
        mColumnHeaderTextSecondaryPaint.getTextBounds(demo, 0, demo.length(), rect);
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
        mColumnSectionIdleColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleColorStrikeTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, displayMetrics));
        mColumnSectionIdleColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_gray_light));
        // Strike-through paint for the second part of an underscore-split idle label.
        mColumnSectionIdleColorStrikeTextPaint.setStrikeThruText(true);

        mColumnSectionIdleOrangeColorStrikeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionIdleOrangeColorStrikeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_147));

        mColumnSectionActiveTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColumnSectionActiveTextPaint.setTextAlign(Paint.Align.CENTER);
        mColumnSectionActiveTextPaint.setTextSize(mColumnSectionTextSize);
        mColumnSectionActiveTextPaint.setColor(mColumnSectionActiveTextColor);
        mColumnSectionActiveTextPaint.setFakeBoldText(true);

        mColumnSectionActiveBgPaint = new Paint();
        mColumnSectionActiveBgPaint.setColor(mColumnSectionActiveBgColor);

        mColumnSectionActiveLowerBgPaint = new Paint();
        mColumnSectionActiveLowerBgPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_137));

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

        mColumnSectionConflictHighlightBgPaint = new Paint();
        mColumnSectionConflictHighlightBgPaint.setColor(mColumnSectionConflictHighlightBgColor);

        mColumnSectionConflictBorderPaint = new Paint();
        mColumnSectionConflictBorderPaint.setStyle(Paint.Style.STROKE);
        mColumnSectionConflictBorderPaint.setStrokeWidth(mRowDividerHeight);
        mColumnSectionConflictBorderPaint.setColor(mColumnSectionConflictBorderColor);

        mContextTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mContextTextPaint.setTextAlign(Paint.Align.CENTER);
        mContextTextPaint.setTextSize(mContextTextSize);
        mContextTextPaint.setColor(mContextTextColor);
        // Used for the context text and its triangle; a Paint draws a closed path as a filled
        // shape because its default style is FILL.
        mContextTextPaint.setFakeBoldText(true);

        mHighlightBlueTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHighlightBlueTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightBlueTextPaint.setTextSize(mContextTextSize);
        mHighlightBlueTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_099));
        mHighlightBlueTextPaint.setFakeBoldText(true);

        mHighlightOrangeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mHighlightOrangeTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightOrangeTextPaint.setTextSize(mContextTextSize);
        mHighlightOrangeTextPaint.setColor(ContextCompat.getColor(mContext, R.color.sdk_color_107));
        mHighlightOrangeTextPaint.setFakeBoldText(true);

        mRowDividerPaint = new Paint();
        mRowDividerPaint.setStyle(Paint.Style.STROKE);
        mRowDividerPaint.setStrokeWidth(mColumnDividerWidth);
        mRowDividerPaint.setColor(mDividerColor);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp2px(mContext, 18));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.STROKE);
        mShadowPaint.setStrokeWidth(mColumnDividerWidth);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setColor(mDividerColor);

        // A software layer lets the shadow layer below render on lines; hardware rendering ignores
        // shadow layers for non-text drawing on older Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Half-transparent black shadow
        mShadowPaint.setShadowLayer(4.0f, 4.0f, 4.0f, 0x80000000);

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mColumnDividerWidth);
        mBorderPaint.setColor(mColumnSectionConflictBorderColor);
    }

    /**
     * Scratch rectangle that receives text bounds during init.
     */
    public final Rect rect = new Rect();

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Runs before any drawing so data, widths, the column count and the clamped origin are
        // current for every draw call that follows.
        dimensFit();
        /**
         * 先后顺序不可更换
         */
        drawColumns(canvas); //绘制列
        // The label column is drawn after the cells so its background hides cells scrolled left
        // beneath it.
        drawIndex(canvas); //绘制时间列
        drawContextRect(canvas);
        drawTopAndBottomDivider(canvas);
        // Borders go last so they sit over dividers, labels and the title band.
        drawSectionBorders(canvas);
    }

    /**
     * Strokes the outline of each collected conflict cell; a rectangle entirely left of the label
     * area or above the bottom of the title band is skipped.
     */
    private void drawSectionBorders(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }
        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }
        if (mSectionBorderRects == null || mSectionBorderRects.size() == 0) {
            return;
        }
        for (RectF rect : mSectionBorderRects) {
            if (rect == null || rect.right <= mIndexHeaderWidth + mIndexWidth || rect.bottom < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                continue;
            }

            // Partly hidden rectangles are clipped to the label-area edge and the title-band
            // bottom, so their lines start at those edges.
            float left = rect.left < mIndexHeaderWidth + mIndexWidth ? mIndexHeaderWidth + mIndexWidth : rect.left;
            float top = rect.top < mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 ? mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 : rect.top;
            float right = rect.right;
            float bottom = rect.bottom;

            // Side lines are drawn only when that side is actually visible: the left side only if
            // the rectangle starts at or right of the label edge, the top only if it was not
            // clipped, the right side only if it lies beyond the label edge; the bottom is always
            // drawn.
            if (Math.ceil(rect.left) >= mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(left, bottom, left, top, mBorderPaint);
            }
            if (rect.top >= mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) {
                canvas.drawLine(left, top, right, top, mBorderPaint);
            }
            if (Math.floor(rect.right) > mIndexHeaderWidth + mIndexWidth) {
                canvas.drawLine(right, top, right, bottom, mBorderPaint);
            }
            canvas.drawLine(right, bottom, left, bottom, mBorderPaint);
        }
    }

    /**
     * Draws full-width rules at the very top and bottom when enabled; the bottom one is raised by
     * mRowDividerHeight so it lands inside the view.
     */
    private void drawTopAndBottomDivider(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }
        if (mScheduleMap == null || mScheduleMap.size() == 0) {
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
     * Also serves as the per-frame layout pass: it pulls fresh data, measures, and clamps the
     * origin. Any empty or null collection returns before the layout step, and the draw methods
     * then return early on the same checks.
     */
    private void dimensFit() {
        // No null check on the loader, so setScheduleLoader must be called before the first draw;
        // mIndexHeaderArray is also read below without a null check, so the loader must return an
        // array, possibly empty.
        mIndexHeaderArray = mScheduleLoader.onIndexHeadLoader();
        mIndexArray = mScheduleLoader.onIndexLoader();
        mColumnArray = mScheduleLoader.onColumnLoader();
        mScheduleMap = mScheduleLoader.onOriginLoader();
        mContextDisplay = mScheduleLoader.onContextDisplayLoader();

        if (mIndexArray == null || mIndexArray.size() == 0) {
            return;
        }
        if (mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }
        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Automatic choice: 1 column shows 1, an even count shows 2, any other count shows 3, e.g.
        // 4 columns show 2 and 7 or 9 show 3.
        if (mVisibleColumns == 0) {
            int visibleColumns = mColumnArray.size();
            if (visibleColumns == 1) {
                mVisibleColumns = 1;
            } else if (visibleColumns % 2 == 0) {
                mVisibleColumns = 2;
            } else if (visibleColumns % 3 == 0) {
                mVisibleColumns = 3;
            } else {
                mVisibleColumns = 3;
            }
        }

        // The width is only ever increased by Math.max and never reset, so it tracks the widest
        // header seen since construction.
        int indexHeaderSize = mIndexHeaderArray.size();
        for (int i = 0; i < indexHeaderSize; i++){
            String title =  mIndexHeaderArray.get(i).getHeader();
            // A header with a newline is measured as two lines, the first with the 20 sp day paint
            // and the second with the 12 sp week paint; it needs text after the newline, otherwise
            // items[1] does not exist.
            if (title.contains("\n")) {
                String[] items = title.split("\n");
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, Math.max(mIndexHeaderDayTextPaint.measureText(items[0]), mIndexHeaderWeekTextPaint.measureText(items[1])));
            } else {
                mIndexHeaderTextWidth = Math.max(mIndexHeaderTextWidth, mIndexHeaderTextPaint.measureText(title));
            }
        }

        int indexSize = mIndexArray.size();

        for (int i = 0; i < indexSize; i++) {
            String index = mIndexArray.get(i);
            // Two-line labels take the wider of their two lines; like the header width, this only
            // grows across frames.
            if (index.contains("\n")) {
                String[] items = index.split("\n");
                mIndexTextWidth = Math.max(mIndexTextWidth, Math.max(mColumnHeaderWeekTextPaint.measureText(items[0]), mIndexHeaderDayTextPaint.measureText(items[1])));
            } else {
                mIndexTextWidth = Math.max(mIndexTextWidth, mIndexTextPaint.measureText(mIndexArray.get(i)));
            }
        }

        // Text width plus padding on both sides, e.g. 60 px of text with 32 px padding gives 124
        // px; with no header text the header column stays 0.
        mIndexHeaderWidth = mIndexHeaderTextWidth == 0 ? 0 : mIndexHeaderTextWidth + mIndexTextPadding * 2;
        mIndexWidth = mIndexTextWidth + mIndexTextPadding * 2;
        // The remaining width is shared equally after one divider per visible column, e.g. (1080 -
        // 0 - 124 - 3) / 3 ≈ 317.67 px per column.
        mColumnSectionWidth = (getWidth() - mIndexHeaderWidth  - mIndexWidth - mColumnDividerWidth * mVisibleColumns) / (float) mVisibleColumns;

        // Lowest allowed y puts the last row at the bottom, e.g. 800 - 10 * 100 - 40 - 64 = -304;
        // when the content is shorter than the view this limit is positive and the next check sets
        // y to 0.
        if (mCurrentOrigin.y < getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2) {
            mCurrentOrigin.y = getHeight() - mIndexHeight * mIndexArray.size() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2;
        }

        if (mCurrentOrigin.y > 0) {
            mCurrentOrigin.y = 0;
        }

        // Lowest allowed x shows the last columns flush right, e.g. with 7 columns of 317.67 px, 1
        // px dividers and a 124 px label area: 1080 - 2223.67 - 7 - 124 = -1274.67, four column
        // strides of 318.67.
        if (mCurrentOrigin.x < getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth) {
            mCurrentOrigin.x = getWidth() - mColumnSectionWidth * mColumnArray.size() - mColumnDividerWidth * mColumnArray.size() - mIndexHeaderWidth - mIndexWidth;
        }

        if (mCurrentOrigin.x > 0) {
            mCurrentOrigin.x = 0;
        }
    }


    private void drawColumns(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }
        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        // Leftmost drawn column is minus the ceiling of the origin over one stride, e.g. x = -500
        // with a 318.67 px stride gives -ceil(-1.569) = 1.
        int startColumn = (int) - Math.ceil(mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth));
        if (mCurrentColumn != startColumn)
            ++mDiffColumnFlag;
        mCurrentColumn = startColumn;
        // Screen x of that column's left edge: -500 + 318.67 + 124 = -57.33, so column 1 starts
        // under the label column and shows only from x = 124.
        float startOffset = mCurrentOrigin.x + startColumn * (mColumnSectionWidth + mColumnDividerWidth)
                + mIndexHeaderWidth + mIndexWidth;

        // don't repeat the eventRects.
        if (mEventRects != null)
            mEventRects.clear();
        // Cells are drawn before titles so the title band paints over rows scrolled up into it.
        drawSections(canvas, startColumn, startOffset);
        drawHeader(canvas, startColumn, startOffset);
    }


    /**
     * Paints the top-left box with the context text and a small downward triangle, or collapses
     * the title band when there is no text.
     */
    private void drawContextRect(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }
        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        int width;
        // An underscore limits the box to the label area; otherwise it spans the display width
        // from the display metrics, not the view width.
        if (!TextUtils.isEmpty(mContextDisplay) && mContextDisplay.contains("_")) {
            width = (int) (mIndexHeaderWidth + mIndexWidth);
        } else {
            width = getResources().getDisplayMetrics().widthPixels;
        }

        if (!TextUtils.isEmpty(mContextDisplay)) {
            // The underscore is only a marker and is removed before drawing; dimensFit reloads the
            // raw text each frame, so the marker is seen again next time.
            mContextDisplay = mContextDisplay.replace("_", "");

            canvas.drawRect(0, 0, width, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);
            canvas.drawText(mContextDisplay, width / 2, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mContextTextPaint);
            float[] lines = new float[] {
                    0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2,
                    width, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2
            };
            float[] dividerlines = new float[] {
                    width, 0,
                    width, getHeight()
            };
            canvas.drawLines(lines, mShadowPaint);
            canvas.drawLines(dividerlines, mRowDividerPaint);

            // The triangle starts 2 dp right of the centered text's right end, e.g. a 200 px wide
            // box and 80 px of text give 100 + 40 + 2 dp; it is 30 px wide, 15 px deep, and its
            // top sits 5 px above the band's middle.
            int offset = width / 2 + (int) ((0.5 * (mContextTextPaint.measureText(mContextDisplay)) + dp2px(mContext, 2)));
            int offsetY = (int) (mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2) / 2 - 5;

            Path path = getPath(
                    new Point(offset, offsetY),
                    new Point(offset + 30, offsetY),
                    new Point(offset + 15, offsetY + 15));
            canvas.drawPath(path, mContextTextPaint);
        } else {
            // With these set to 0, every later frame places rows at the top of the view, and taps
            // anywhere count as below the title band.
            mColumnHeaderTextHeight = 0;
            mColumnHeaderTextPadding = 0;
        }

    }

    /**
     * Fills the label column below the title band, which hides cells scrolled beneath it, and
     * writes each row's label centered in its row; the separator line at the grouped-header edge
     * appears only when there are group headers.
     */
    private void drawIndex(Canvas canvas) {
        if (mIndexArray == null || mIndexArray.size() == 0 || mColumnArray == null || mColumnArray.size() == 0) {
            return;
        }

        if (mScheduleMap == null || mScheduleMap.size() == 0) {
            return;
        }

        drawIndexHeader(canvas);
        canvas.drawRect(mIndexHeaderWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth + mIndexWidth, getHeight(), mIndexBgPaint);
        if (mIndexHeaderArray != null && mIndexHeaderArray.size() > 0) {
            canvas.drawLine(mIndexHeaderWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth, getHeight(), mRowDividerPaint);
        }

        int size = mIndexArray.size();
        for (int i = 0; i < size; ++i) {
            // Baseline reference for row i, e.g. a 104 px band, origin y -150, row 3 of 100 px and
            // a 20 px text height give 104 - 150 + 300 + 50 - 10 = 294; single-line text is drawn
            // with its baseline 20 px lower at 314.
            float offsetY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2
                    + mCurrentOrigin.y
                    + i * mIndexHeight
                    + mIndexHeight / 2 - mIndexTextHeight / 2;


            // Rows below the view are skipped; rows above it are still drawn and end up under the
            // title band.
            if (offsetY < getHeight()) {

                // A two-line label puts its first line at mid-row and its second 12 sp lower.
                if (mIndexArray.get(i).contains("\n")) {
                    String[] indexWeekDay = mIndexArray.get(i).split("\n");
                    canvas.drawText(indexWeekDay[0], mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2, offsetY + mIndexTextHeight / 2, mColumnHeaderWeekTextPaint);
                    canvas.drawText(indexWeekDay[1], mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2, offsetY + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else if ("上午".equals(mIndexArray.get(i)) || "下午".equals(mIndexArray.get(i)) || "晚上".equals(mIndexArray.get(i))) {
                    // Three fixed labels use the smaller gray paint; all other single-line labels
                    // use the regular label paint.
                    canvas.drawText(mIndexArray.get(i), mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2, offsetY + mIndexTextHeight, mIndexGrayTextPaint);
                } else {
                    canvas.drawText(mIndexArray.get(i), mIndexHeaderWidth + mIndexTextPadding + mIndexTextWidth / 2, offsetY + mIndexTextHeight, mIndexTextPaint);
                }
            }
        }
        drawIndexDividers(canvas);
    }

    /**
     * Each group header spans getRowCount rows; fromY counts the rows already used so each title
     * centers on its own block, e.g. counts 3 and 2 put the second title's center 3 * 100 + 2 *
     * 100 / 2 = 400 px below the content top.
     */
    private void drawIndexHeader(Canvas canvas) {
        canvas.drawRect(0, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mIndexHeaderWidth + 0, getHeight(), mIndexBgPaint);

        int size = mIndexHeaderArray.size();

        int fromY = 0;
        for (int i = 0; i < size; i++) {
            IndexHeader indexHeader = mIndexHeaderArray.get(i);
            // Null headers and those with no rows are skipped without advancing fromY, so they
            // take no space.
            if (indexHeader == null || indexHeader.getRowCount() <= 0) {
                continue;
            }
            float offsetY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2
                    + mCurrentOrigin.y
                    + fromY * mIndexHeight
                    + indexHeader.getRowCount() * mIndexHeight / 2 - mIndexTextHeight / 2;
            if (offsetY < getHeight() && !TextUtils.isEmpty(indexHeader.getHeader())) {

                if (indexHeader.getHeader().contains("\n")) {
                    String[] indexWeekDay = indexHeader.getHeader().split("\n");
                    // Both lines are right-aligned at the text area's right edge, and the first
                    // line is pulled left by half the width difference of the two lines so it sits
                    // centered over the second.
                    canvas.drawText(indexWeekDay[0], mIndexHeaderTextWidth + 0 + mIndexTextPadding - Math.abs(mIndexHeaderDayTextPaint.measureText(indexWeekDay[0]) / 2 - mIndexHeaderWeekTextPaint.measureText(indexWeekDay[1]) / 2), offsetY + mIndexTextHeight / 2, mIndexHeaderDayTextPaint);
                    canvas.drawText(indexWeekDay[1], mIndexHeaderTextWidth + 0 + mIndexTextPadding, offsetY + mIndexTextHeight / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()), mIndexHeaderWeekTextPaint);
                } else {
                    // Single-line titles use the center-aligned label paint at the middle of the
                    // header text area.
                    canvas.drawText(indexHeader.getHeader(), mIndexHeaderTextWidth / 2 + 0 + mIndexTextPadding, offsetY + mIndexTextHeight, mIndexTextPaint);
                }
            }
            // Advances by this header's rows so the next header starts below its block.
            fromY += indexHeader.getRowCount();
        }
    }
    /**
     * Builds one horizontal line across the grouped-header column at the bottom of each header's
     * row block, using the same running row count as drawIndexHeader.
     */
    private void drawIndexHeaderDividers(Canvas canvas) {
        float[] lines = new float[mIndexHeaderArray.size() * 4];
        int size = mIndexHeaderArray.size();

        int fromY = 0;
        for (int i = 0; i < size; i++) {
            float lineOffsetY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2
                    + mCurrentOrigin.y
                    + fromY * mIndexHeight +  mIndexHeaderArray.get(i).getRowCount() * mIndexHeight;

            lines[i * 4] = 0;
            lines[i * 4 + 1] = lineOffsetY;
            lines[i * 4 + 2] = mIndexHeaderWidth;
            lines[i * 4 + 3] = lineOffsetY;
            fromY += mIndexHeaderArray.get(i).getRowCount();
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }

    /**
     * One line at the top of each row across the label column; since it marks tops, the last row
     * gets no line below it.
     */
    private void drawIndexDividers(Canvas canvas) {
        float startY = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y;
        float[] lines = new float[mIndexArray.size() * 4];
        int size = mIndexArray.size();

        float lineOffsetY;
        for (int i = 0; i < size; i++) {
            lineOffsetY = startY + i * mIndexHeight;
            lines[i * 4] = mIndexHeaderWidth;
            lines[i * 4 + 1] = lineOffsetY;
            lines[i * 4 + 2] = mIndexHeaderWidth + mIndexWidth;
            lines[i * 4 + 3] = lineOffsetY;
        }
        canvas.drawLines(lines, mRowDividerPaint);
    }

    /**
     * Draws mVisibleColumns + 1 titles starting at startColumn, the extra one covering a partly
     * visible column on the right.
     */
    private void drawHeader(Canvas canvas, int startColumn, float startOffset) {
        if (mIsLoading) return;
        int count = mColumnArray.size();

        if (count == 0) return;
        // Returns when the last column in the loop would have an index of 0 or below.
        if (mVisibleColumns + startColumn <= 0) return;

        // One slot per drawn column. The loop below draws mVisibleColumns + 1
        // headers, each filling one 4-float slot.
        int visibleCount = mVisibleColumns + 1;
        // Each title fills one 4-float slot with its left-edge divider, so the array matches the
        // loop's count of mVisibleColumns + 1.
        float[] lines = new float[visibleCount * 4];
        for (int i = 0, column = startColumn; column <= mVisibleColumns + startColumn; ++column, i++) {
            canvas.drawRect(startOffset, 0, startOffset + mColumnSectionWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mColumnHeaderBgPaint);
            // The modulo keeps the index in range when the extra column runs past the end, e.g. 7
            // columns with startColumn 4 reaches column 7, which wraps to 0 and lies off-screen to
            // the right.
            String header = mColumnArray.get(column % count);

            // Titles wider than the column are passed through ScheduleUtils.dynamicTextByWidth
            // with the smaller paint, and their baseline moves up by half the height difference
            // between the two paints.
            if (mColumnHeaderTextPaint.measureText(header) > mColumnSectionWidth) {
                header = ScheduleUtils.dynamicTextByWidth(header, mColumnSectionWidth, mColumnHeaderTextSecondaryPaint);
                canvas.drawText(header, mColumnSectionWidth / 2.0f + startOffset, mColumnHeaderTextHeight + mColumnHeaderTextPadding - (mColumnHeaderTextHeight - mColumnHeaderTextSecondaryHeight) / 2, mColumnHeaderTextSecondaryPaint);
            } else {
                // Fitting titles with a newline show the first line at mid-band in the week paint
                // and the second 20 px below the normal baseline in the day paint; the PX unit
                // means applyDimension returns 20 unscaled.
                if (header.contains("\n")) {
                    String[] headers = header.split("\n");
                    canvas.drawText(headers[0], mColumnSectionWidth / 2.0f + startOffset, mColumnHeaderTextHeight / 2 + mColumnHeaderTextPadding, mColumnHeaderWeekTextPaint);
                    canvas.drawText(headers[1], mColumnSectionWidth / 2.0f + startOffset, mColumnHeaderTextHeight + mColumnHeaderTextPadding + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()), mColumnHeaderDayTextPaint);
                } else {
                    canvas.drawText(header, mColumnSectionWidth / 2.0f + startOffset, mColumnHeaderTextHeight + mColumnHeaderTextPadding, mColumnHeaderTextPaint);
                }
            }

            // Vertical divider at this column's left edge, spanning the title band.
            addColumnDividers(i, lines, startOffset, 0);
            startOffset += mColumnSectionWidth + mColumnDividerWidth;
        }
        canvas.drawLines(lines, mRowDividerPaint);

        // Shadowed rule along the bottom of the title band, from the label edge to the right side
        // of the view.
        canvas.drawLine(mIndexHeaderWidth + mIndexWidth, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, getWidth(), mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2, mShadowPaint);

    }

    /**
     * Writes one vertical line into slot i as x0, y0, x1, y1, running the full height of the title
     * band.
     */
    private void addColumnDividers(int i, float[] lines, float startX, float startY) {
        lines[i * 4] = startX;
        lines[i * 4 + 1] = startY;
        lines[i * 4 + 2] = startX;
        lines[i * 4 + 3] = startY + mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2;
    }

    /**
     * Draws every cell of the visible columns, records tap rectangles and conflict outlines, then
     * adds dividers column by column.
     */
    private void drawSections(Canvas canvas, int columnBegin, float startOffset) {
        if (mIsLoading){
            // The message is center-aligned at half the view width plus half a column width.
            canvas.drawText("正在加载...", getWidth() / 2 + mColumnSectionWidth / 2.0f, getHeight() / 2, mTextPaint);
            return;
        } else {
            // Rows that fit below the title band plus one, e.g. (800 - 104) / 100 = 6.96,
            // truncated to 6, plus 1 gives 7; the divider arrays are sized from it once per frame
            // and reused by every column.
            int visibleCount = (int) ((getHeight() - mColumnHeaderTextHeight - mColumnHeaderTextPadding * 2)/ mIndexHeight) + 1;
            float[] lines = new float[visibleCount * 4 * (mVisibleColumns + 1)];
            float[] longLines = new float[(visibleCount * (mVisibleColumns + 1) + (mVisibleColumns + 1)) * 4];

            // Cleared so outlines from the previous frame or scroll position are not stroked
            // again.
            mSectionBorderRects.clear();
            // One pass per drawn column; startOffset moves right by one stride at the end of each
            // pass.
            for (int column = columnBegin; column <= columnBegin + mVisibleColumns; ++column) {
                for (int row = 0; row < mIndexArray.size(); ++row) {
                    // Check if we need to paint.
                    float y = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * row;
                    // Cells whose top is below the view are skipped; cells above the band are
                    // drawn and covered later by the titles.
                    if (y < getHeight()) {
                        float startX = startOffset;
                        // A column lying more than one width left of the view edge is drawn at x =
                        // 0 instead, where the label column covers it.
                        if (startOffset < -mColumnSectionWidth) {
                            startX = 0;
                        }
                        // Fetch the event item.
                        String key = ScheduleUtils.generateKey(row, column);
                        ScheduleEvent scheduleEvent = mScheduleMap.get(key);
                        if (scheduleEvent != null) {
                            // The tap rectangle uses the same on-screen position as the painted
                            // cell, so hit-testing matches what the user sees.
                            mEventRects.add(new ScheduleEventRect(key, scheduleEvent, new RectF(startX, y, startX + mColumnSectionWidth, y + mIndexHeight)));

                            switch (scheduleEvent.status) {
                                case IDLE:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionIdleBgPaint);
                                    // Idle text with an underscore is split in two: the first part
                                    // is centered, in the idle paint for one fixed label and the
                                    // orange paint otherwise; the second part is drawn further
                                    // right with strike-through. Both parts must be non-empty,
                                    // otherwise strings[1] does not exist.
                                    if (!scheduleEvent.display.contains("_")) {
                                        canvas.drawText(scheduleEvent.display, startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleTextPaint);
                                    } else {
                                        String[] strings = scheduleEvent.display.split("_");
                                        float idleColorStrikeTextPaint = mColumnSectionIdleColorStrikeTextPaint.measureText(strings[0]);
                                        if ("免费".equals(strings[0])) {
                                            canvas.drawText(strings[0], startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleTextPaint);
                                        } else {
                                            canvas.drawText(strings[0], startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleOrangeColorStrikeTextPaint);
                                        }
                                        // The struck part starts right of center by the first
                                        // part's width measured with the strike paint, plus 30
                                        // unscaled pixels.
                                        canvas.drawText(strings[1], startX + mColumnSectionWidth / 2.0f + idleColorStrikeTextPaint + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30, getResources().getDisplayMetrics()), y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionIdleColorStrikeTextPaint);
                                    }
                                    break;
                                case DISABLE:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionDisableBgPaint);
                                    canvas.drawText(scheduleEvent.display, startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionDisableTextPaint);
                                    break;
                                case CONFLICT:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionConflictBgPaint);
                                    canvas.drawText(scheduleEvent.display, startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionConflictTextPaint);
                                    // Conflict cells queue an outline only when the border color
                                    // differs from the divider color; the rectangle is widened by
                                    // one divider to the right, and on the last row its bottom is
                                    // raised by one divider so the stroke stays inside the
                                    // content.
                                    if (mDividerColor != mColumnSectionConflictBorderColor) {
                                        mSectionBorderRects.add(new RectF(startX, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + row * mIndexHeight, startX + mColumnSectionWidth + mRowDividerHeight, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + (row + 1) * mIndexHeight - (row == mIndexArray.size() - 1 ? mRowDividerHeight : 0)));
                                    }

                                    break;
                                case CONFLICT_HIGHLIGHT:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionConflictHighlightBgPaint);
                                    canvas.drawText(scheduleEvent.display, startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionConflictTextPaint);
                                    if (mDividerColor != mColumnSectionConflictBorderColor) {
                                        mSectionBorderRects.add(new RectF(startX, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + row * mIndexHeight, startX + mColumnSectionWidth + mRowDividerHeight, mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + (row + 1) * mIndexHeight - (row == mIndexArray.size() - 1 ? mRowDividerHeight : 0)));
                                    }

                                    break;
                                case ACTIVE:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionActiveBgPaint);
                                    if (!scheduleEvent.display.contains("_")) {
                                        // Active text is centered vertically, row middle plus half
                                        // the text height, unlike the other statuses, which use
                                        // the top padding.
                                        canvas.drawText(scheduleEvent.display, startX + mColumnSectionWidth / 2.0f, y + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                                    } else {
                                        // Only the part before the underscore is shown for active
                                        // cells.
                                        String[] strings = scheduleEvent.display.split("_");
                                        canvas.drawText(strings[0], startX + mColumnSectionWidth / 2.0f, y + mIndexHeight / 2 + mIndexTextHeight / 2, mColumnSectionActiveTextPaint);
                                    }

                                    break;
                                // Low-light cells get only their background, no text.
                                case ACTIVTE_LOWER_LIGHT:
                                    canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionActiveLowerBgPaint);
                                    break;
                                default:
                                    break;
                            }

                            // Corner marks apply to every status except DISABLE and IDLE;
                            // neighbours in the rows above and below the same column decide which
                            // corners get a triangle.
                            if (scheduleEvent.status != ScheduleEvent.Status.DISABLE && scheduleEvent.status != ScheduleEvent.Status.IDLE) {
                                int individualOffsetX = (int) startX;
                                int individualOffsetY = (int) y;
                                int individualOffsetXAfter = (int) (individualOffsetX + mColumnSectionWidth);
                                int individualOffsetYAfter = (int) (y + mIndexHeight);
                                String afterKey = ScheduleUtils.generateKey(row + 1, column);
                                String beforeKey = ScheduleUtils.generateKey(row - 1, column);
                                ScheduleEvent beforeEvent = mScheduleMap.get(beforeKey);
                                ScheduleEvent afterEvent = mScheduleMap.get(afterKey);
                                // A neighbour matches when isSimpleStatus accepts its status and
                                // its cate equals this cell's. A run of matching cells gets a
                                // top-left triangle on its first cell and a bottom-right triangle
                                // on its last, and a lone cell gets both.
                                if (afterEvent != null && afterEvent.status != null && isSimpleStatus(scheduleEvent.status, afterEvent.status)
                                        && beforeEvent != null && beforeEvent.status != null && isSimpleStatus(scheduleEvent.status, beforeEvent.status)
                                        && afterEvent.cate.equals(scheduleEvent.cate)
                                        && beforeEvent.cate.equals(scheduleEvent.cate)) {
                                    // Inside a run of matching sections: no corner marks.
                                } else if (beforeEvent != null && beforeEvent.status != null && isSimpleStatus(scheduleEvent.status, beforeEvent.status) && beforeEvent.cate.equals(scheduleEvent.cate)) {
                                    // Last cell of a run: a 24 px right triangle tucked 4 px
                                    // inside the bottom-right corner, blue for active or low-light
                                    // cells and orange for conflict cells.
                                    individualOffsetXAfter -= 4;
                                    individualOffsetYAfter -= 4;
                                    canvas.drawPath(getPath(
                                            new Point(individualOffsetXAfter, individualOffsetYAfter),
                                            new Point(individualOffsetXAfter, individualOffsetYAfter - 24),
                                            new Point(individualOffsetXAfter - 24, individualOffsetYAfter)), isSimpleStatus(ScheduleEvent.Status.ACTIVE, scheduleEvent.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);
                                } else if (afterEvent != null && afterEvent.status != null && isSimpleStatus(scheduleEvent.status, afterEvent.status) && afterEvent.cate.equals(scheduleEvent.cate)) {
                                    // First cell of a run: a 24 px triangle 4 px inside the
                                    // top-left corner.
                                    individualOffsetX += 4;
                                    individualOffsetY += 4;
                                    canvas.drawPath(getPath(
                                            new Point(individualOffsetX, individualOffsetY),
                                            new Point(individualOffsetX, individualOffsetY + 24),
                                            new Point(individualOffsetX + 24, individualOffsetY)), isSimpleStatus(ScheduleEvent.Status.ACTIVE, scheduleEvent.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);
                                } else {
                                    // A cell with no matching neighbour gets both corner
                                    // triangles.
                                    individualOffsetX += 4;
                                    individualOffsetY += 4;
                                    canvas.drawPath(getPath(
                                            new Point(individualOffsetX, individualOffsetY),
                                            new Point(individualOffsetX, individualOffsetY + 24),
                                            new Point(individualOffsetX + 24, individualOffsetY)), isSimpleStatus(ScheduleEvent.Status.ACTIVE, scheduleEvent.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);
                                    individualOffsetXAfter -= 4;
                                    individualOffsetYAfter -= 4;
                                    canvas.drawPath(getPath(
                                            new Point(individualOffsetXAfter, individualOffsetYAfter),
                                            new Point(individualOffsetXAfter, individualOffsetYAfter - 24),
                                            new Point(individualOffsetXAfter - 24, individualOffsetYAfter)), isSimpleStatus(ScheduleEvent.Status.ACTIVE, scheduleEvent.status) ? mHighlightBlueTextPaint : mHighlightOrangeTextPaint);
                                }
                            }
                        } else {
                            // Cells with no event are painted only when empty-cell text is set.
                            if (!TextUtils.isEmpty(mEmptyDisplay)) {
                                canvas.drawRect(startX, y, startX + mColumnSectionWidth, y + mIndexHeight, mColumnSectionDisableBgPaint);
                                canvas.drawText(mEmptyDisplay, startX + mColumnSectionWidth / 2.0f, y + mIndexTextHeight + mColumnSectionTextPadding, mColumnSectionDisableTextPaint);
                            }
                        }

                    }
                }

                // Dividers are added after the column's cells so they draw over the cell
                // backgrounds.
                drawSectionDividers(canvas, lines, longLines, startOffset);
                startOffset += mColumnSectionWidth + mColumnDividerWidth;
            }
        }
    }


    /**
     * True when both statuses are equal, or when both are ACTIVE or ACTIVTE_LOWER_LIGHT, e.g.
     * ACTIVE with ACTIVTE_LOWER_LIGHT matches, but CONFLICT with CONFLICT_HIGHLIGHT does not;
     * front must be non-null, which the callers check.
     */
    private boolean isSimpleStatus(ScheduleEvent.Status back, ScheduleEvent.Status front) {
        return back == front || ((front.equals(ScheduleEvent.Status.ACTIVE) || front.equals(ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT)) && (back.equals(ScheduleEvent.Status.ACTIVE) || back.equals(ScheduleEvent.Status.ACTIVTE_LOWER_LIGHT)));
    }

    /**
     * Builds a closed triangle through the three points; with a FILL paint the interior is
     * painted.
     */
    private Path getPath(Point start, Point end1, Point end2) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);//构造出一个三角形
        path.moveTo(start.x, start.y);
        path.lineTo(end1.x, end1.y);
        path.lineTo(end2.x, end2.y);
        path.lineTo(start.x, start.y);
        path.close();  //封闭
        return path;
    }


    /**
     * For one column, builds horizontal lines between rows and vertical line pieces along the
     * column's left edge, then strokes both arrays; i and j pack entries from slot 0 in each call.
     */
    private void drawSectionDividers(Canvas canvas, float[] innerlines, float[] longlines, float startOffset) {
        // Horizontal dividers never start left of the index column.
        float rectBeginOffset = startOffset;
        // Horizontal dividers never start left of the label area.
        if (startOffset < mIndexWidth + mIndexHeaderWidth) {
            rectBeginOffset = mIndexWidth + mIndexHeaderWidth;
        }

        for (int i = 0, j = 0, row = 0; row < mIndexArray.size(); row++) {
            // Calculate the top offset for the section divider.
            float toOffset = mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 + mCurrentOrigin.y + mIndexHeight * row;
            // Only lines between rows (row > 0) that lie inside the visible content area, for a
            // column with some width right of the label edge.
            if (row > 0 && toOffset > mColumnHeaderTextHeight + mColumnHeaderTextPadding * 2 - mRowDividerHeight && toOffset < getHeight() && startOffset + mColumnSectionWidth - rectBeginOffset > 0) {
                // Horizontal section divider.
                innerlines[4 * i] = rectBeginOffset;
                innerlines[4 * i + 1] = toOffset;
                innerlines[4 * i + 2] = startOffset + mColumnSectionWidth;
                innerlines[4 * i + 3] = toOffset;
                i++;
            }
            // Row pieces whose span can reach below the title band, e.g. a 104 px band, a 1 px
            // divider and 100 px rows accept tops above 3 px, and stop at the view bottom.
            if (toOffset > mColumnHeaderTextHeight + mColumnHeaderTextPadding *2 - mRowDividerHeight - mIndexHeight && toOffset <  getHeight()) {
                // Vertical section divider.
                longlines[4 * j] = startOffset;
                longlines[4 * j + 1] = toOffset;
                longlines[4 * j + 2] = startOffset;
                longlines[4 * j + 3] = toOffset + mIndexHeight;
                j++;
            }

        }
        canvas.drawLines(innerlines, mRowDividerPaint);
        canvas.drawLines(longlines, mRowDividerPaint);
    }

    /**
     * Invalidating triggers onDraw, whose dimensFit call reloads every collection from the loader.
     */
    public void notifyDataChanged() {
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, which drives the scroll, fling and tap
        // callbacks.
        boolean value = mGestureDetector.onTouchEvent(event);

        // On release without a fling, a horizontal drag snaps to a column and the axis lock is
        // cleared; after a fling, computeScroll snaps once the scroller stops.
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(mCurrentFlingDirection == Direction.NONE){
                if(mCurrentScrollDirection == Direction.HORIZONTAL){
                    goToNearestOrigin();
                }
                mCurrentScrollDirection = Direction.NONE;
            }
        }

        return value;
    }

    /**
     * Snaps the origin to the nearest multiple of the column stride with a 50 ms scroll, e.g. x =
     * -500 and stride 318.67: -1.569 rounds to -2, the distance is (int)(-500 + 637.33) = 137, and
     * scrolling by -137 ends at -637 with column 2 aligned.
     */
    private void goToNearestOrigin(){
        float leftDays = mCurrentOrigin.x / (mColumnSectionWidth + mColumnDividerWidth);

        leftDays = Math.round(leftDays);
        int nearestOrigin = (int) (mCurrentOrigin.x - leftDays * (mColumnSectionWidth + mColumnDividerWidth));

        if(nearestOrigin != 0){
            // Stop current animation.
            mScroller.forceFinished(true);
            // Snap to the nearest column.
            mScroller.startScroll((int) mCurrentOrigin.x, (int) mCurrentOrigin.y, -nearestOrigin, 0, 50);
            ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
        }

        // Cleared in all cases, so computeScroll does not snap again for the same fling and the
        // next gesture can lock a new axis.
        mCurrentFlingDirection = Direction.NONE;
        mCurrentScrollDirection = Direction.NONE;
    }

    /**
     * Called while drawing: a running scroller's position is copied into the origin and another
     * frame is requested, and a stopped scroller after a fling triggers the snap.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        if(mScroller.isFinished()){
            if(mCurrentFlingDirection != Direction.NONE){
                goToNearestOrigin();
            }
        }else {
            if(mScroller.computeScrollOffset()){
                // The scroller overwrites the origin each frame even beyond the limits, and
                // dimensFit clamps it before the frame is drawn.
                mCurrentOrigin.y = mScroller.getCurrY();
                mCurrentOrigin.x = mScroller.getCurrX();
                ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
            }
        }

    }

    /**
     * Number of visible columns.
     */
    public enum Type {
        AUTO,  // auto
        ONE,  //one columns
        TWO,  // two columns
        THREE, // three columns
        WEEK // week columns
    }

    /**
     * none
     * horizontal
     * vertical
     */
    public enum Direction {
        /**
         * Shared by the per-gesture axis lock and by the record of which axis a fling is running
         * on.
         */
        NONE, HORIZONTAL, VERTICAL
    }

    /**
     * Must be set before the view first draws, because dimensFit calls the loader unconditionally.
     */
    public void setScheduleLoader(IScheduleLoader scheduleLoader) {
        mScheduleLoader = scheduleLoader;
    }

    /**
     * Maps the type to a visible-column count, 7 for WEEK and 0 for AUTO so dimensFit chooses it,
     * and resets the origin to the first column and top row.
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
        }
        mCurrentOrigin.x = 0;
        mCurrentOrigin.y = 0;
        invalidate();
    }

    /**
     * No redraw is requested; the text shows on the next draw.
     */
    public void setEmptyDisplay(String emptyDisplay) {
        mEmptyDisplay = emptyDisplay;
    }

    public void setOnHorizontalRightScrollListener(HorizontalRightScrollListener onHorizontalRightScrollListener) {
        mOnHorizontalRightScrollListener = onHorizontalRightScrollListener;
    }

    public void setOnHorizontalLeftScrollListener(HorizontalLeftScrollListener onHorizontalLeftScrollListener) {
        mOnHorizontalLeftScrollListener = onHorizontalLeftScrollListener;
    }

    public void setOnScrollListener(ScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Row height changes affect every row position and the scroll limits, so a redraw follows.
     */
    public void setIndexHeight(float indexHeight) {
        mIndexHeight = indexHeight;
        notifyDataChanged();
    }

    /**
     * Maps x to a row and y to a column, each 1-based when positive, e.g. scrollTo(3, 2) sets
     * origin y = -200 and origin x = -1 stride, so row 3 is at the top and column 2 is at the
     * left; dimensFit clamps the result on the next frame.
     */
    @Override
    public void scrollTo(int x, int y) {
        int i = x > 0 ? x - 1 : x;
        int j = y > 0 ? y - 1 : y;
        mCurrentOrigin.x = - j * (mColumnSectionWidth + mColumnDividerWidth);
        mCurrentOrigin.y = - i * mIndexHeight;
        ViewCompat.postInvalidateOnAnimation(ScheduleView.this);
    }

    /**
     * Keeps the passed object itself, so later scrolling changes the caller's PointF, and no
     * redraw is requested.
     */
    public void setmCurrentOrigin(PointF mCurrentOrigin) {
        this.mCurrentOrigin = mCurrentOrigin;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Redraws so the loading message appears or disappears right away.
     */
    public void setLoading(boolean loading) {
        this.mIsLoading = loading;
        notifyDataChanged();
    }

    public void setSwitcherClickListener(SwitcherClickListener switcherClickListener) {
        this.mSwitcherClickListener = switcherClickListener;
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.mEventClickListener = eventClickListener;
    }

    /**
     * dimensFit reassigns this field from the loader at the start of every draw, before
     * drawContextRect reads it.
     */
    public void setContextDisplay(String contextDisplay) {
        this.mContextDisplay = contextDisplay;
    }

    /**
     * Affects label widths from the next draw; mColumnSectionTextPadding keeps the value copied in
     * the constructor.
     */
    public void setIndexTextPadding(int indexTextPadding) {
        this.mIndexTextPadding = indexTextPadding;
    }

    public void setColumnSectionTextPadding(float columnSectionTextPadding) {
        this.mColumnSectionTextPadding = columnSectionTextPadding;
    }

    /**
     * dimensFit recomputes mIndexWidth at the start of each draw.
     */
    public void setIndexWidth(float indexWidth) {
        mIndexWidth = indexWidth;
    }

    /**
     * The bottom rule is drawn only while data is present, and the change is redrawn right away.
     */
    public void setBottomDividerEnable(boolean bottomDividerEnable) {
        this.mBottomDividerEnable = bottomDividerEnable;
        invalidate();
    }

    public void setTopDividerEnable(boolean topDividerEnable) {
        this.mTopDividerEnable = topDividerEnable;
        invalidate();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 18 dp at density 2.75
     * gives 49.5 + 0.5 = 50.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Inverse conversion with the same rounding, e.g. 100 px at density 2.75 gives 36.36 + 0.5,
     * truncated to 36.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Called from onFling for a long leftward swipe on the last page of columns.
     */
    public interface HorizontalRightScrollListener{
        void onHorizontalRightScrollListener();
    }

    /**
     * Called from onFling for a rightward swipe while the first column is fully shown.
     */
    public interface HorizontalLeftScrollListener{
        void onHorizontalLeftScrollListener();
    }

    /**
     * Called from onFling for an upward swipe at the bottom scroll limit.
     */
    public interface ScrollListener{
        void onScrollListener();
    }

    /**
     * Called on a confirmed tap in the top-left corner box when no event cell was hit.
     */
    public interface SwitcherClickListener{
        void onSwitcherClick();
    }

    /**
     * Receives the cell key and event of the tapped cell, found in the rectangles from the last
     * draw.
     */
    public interface EventClickListener{
        void onEventClick(String key, ScheduleEvent scheduleEvent);
    }
}
