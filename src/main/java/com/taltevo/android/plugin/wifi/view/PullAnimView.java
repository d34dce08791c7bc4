/*
 * Draws a pull-down sheet whose lower edge is a quadratic curve, and lets the user drag it with
 * touch to trigger a listener. onTouchEvent turns downward drags into onPull calls that move
 * centerY. fitSize then rebuilds the curve points from centerY, and invalidate leads onDraw to
 * fill the region above the curve with a bitmap and draw a small arrow near its lowest point. On
 * release, a pull of at least 150 px marks the view refreshing and notifies OnPullAnimListener;
 * otherwise resetAnimator eases centerY back to initCenterY. The caller ends a refresh through
 * updateView, which either plays successAnimator or resets.
 */
package com.taltevo.android.plugin.wifi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;

public class PullAnimView extends View {

    public static String TAG = PullAnimView.class.getSimpleName();

    /**
     * Restyled on every onDraw: first as a stroke for the curve outline, then as a fill for the
     * clipped bitmap.
     */
    public Paint mPaint = new Paint();
    public Paint mArrowPaint = new Paint();
    public Path path = new Path();
    public Path arrowPath = new Path();

    public Bitmap bgBitmap;
    public Bitmap arrowBitmap;

    /**
     * fitSize keeps start and end on centerY across the full screen width with the control 360 px
     * lower, so the curve's middle sits 180 px below centerY (a quadratic midpoint is start/4 +
     * control/2 + end/4).
     */
    public PointF start = new PointF(0, 0);
    public PointF end = new PointF(0, 0);
    public PointF control = new PointF(0, 0);
    /**
     * Destination for both bitmaps, sized to the whole screen in init, so each bitmap is stretched
     * to screen size and only its clipped part shows.
     */
    public Rect rect;

    public int centerX;   // 圆心坐标
    public int centerY;
    /**
     * Resting height of the curve; pulls are offset from it and resetAnimator returns to it.
     */
    public int initCenterY = 0;
    public int screenWidth; // 屏幕宽度
    public int screenHeight; // 屏幕高度
    public int mColor = Color.GRAY;
    public int resetBackDuration = 200;
    public int turnPageDuration = 500;

    public float mInitialMotionY;
    public boolean mIsBeingDragged = false;
    public boolean mIsRefreshing = false;
    public boolean mIsHandlingTouchEvent = false;
    public boolean mSuccess = false;
    /**
     * Starts false, so until setEnabled(true) the view ignores touches and hides the arrow.
     */
    public boolean mEnable = false;

    public int mTouchSlop;
    /**
     * Y where the drag passed the touch slop; onPull offsets the curve by the distance from here.
     */
    public float mPullBeginY;
    /**
     * Last y reached while moving down; upward moves do not update it, so it is the reference both
     * for cancelling and for the 150 px refresh check.
     */
    public float mLastMotionY;

    // measured
    public int mWidth;
    public int mHeight;

    public float resetProgress;

    public ValueAnimator resetAnimator;
    public float successProgress;
    public ValueAnimator successAnimator;
    public OnPullAnimListener mPullAnimListener;

    public PullAnimView(Context context) {
        super(context);
        init();
    }


    public PullAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public PullAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mArrowPaint.setColor(Color.GRAY);
        mArrowPaint.setStrokeWidth(2);
        mArrowPaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setAntiAlias(true);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_white_pull_view);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pull_arrow);

        rect = new Rect(0, 0, screenWidth, screenHeight);

        centerX = screenWidth / 2;
        // Resting curve height; e.g. a 1920 px tall screen gives 1920 * 3 / 4 - 350 = 1090.
        centerY = screenHeight * 3 / 4 - 350;
        initCenterY = centerY;

        fitSize();

        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        resetAnimator = ValueAnimator.ofFloat(0, 1).setDuration(resetBackDuration);
        resetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                resetProgress = (float) animation.getAnimatedValue();
                int endPoistion = initCenterY;
                // Blends toward initCenterY from the current centerY, which already moved last
                // frame, so most of the travel happens early; at progress 1 centerY equals
                // initCenterY exactly. E.g. centerY 1000, initCenterY 500 and progress 0.5 give
                // 750.
                centerY = (int) (resetProgress * endPoistion + (1 - resetProgress) * centerY);
                fitSize();
                invalidate();
            }
        });

        // Runs 0 to 5 linearly in two phases: below 1 the curve drops toward screenHeight - 300
        // with its control below, bulging down; between 1 and 5 it rises toward 0 with the control
        // above, bulging up.
        successAnimator = ValueAnimator.ofFloat(0, 5).setDuration(turnPageDuration);
        successAnimator.setInterpolator(new LinearInterpolator());
        successAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                successProgress = (float) animation.getAnimatedValue();
                if (0 < successProgress && successProgress < 1) {
                    int endPoistion = screenHeight - 300;
                    centerY = (int) (successProgress * endPoistion + (1 - successProgress) * centerY);
                    // Points are set directly rather than through fitSize, because the second
                    // phase needs the control above the line.
                    start.y = centerY;
                    end.y = centerY;
                    control.y = centerY + 360;
                    invalidate();
                } else if (1 < successProgress && successProgress < 5) {
                    int maxPosition = screenHeight - 300;
                    int minPosition = 0;
                    // Depends only on progress: with screenHeight 1920 the maximum is 1620, so
                    // progress 1 gives 1296, 3 gives 648, and values near 5 approach 0. Progress
                    // of exactly 1 or 5 matches neither branch and leaves that frame unchanged.
                    centerY = (int) ((5 - successProgress) * maxPosition / 5f + (successProgress - 0) * minPosition / 5f);
                    start.y = centerY;
                    end.y = centerY;
                    control.y = centerY - 360;
                    invalidate();
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The save/restore pair confines the clip to the sheet, so drawArrow is not limited by it.
        canvas.save();

        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(8);
        mPaint.setDither(true);// 防抖动
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);// 设置笔触的连接处为圆角
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 设置画笔样式为圆形
        mPaint.setAntiAlias(true);

        // Closed outline from the top-left corner down to the curve, across it and back along the
        // top edge, enclosing the sheet above the curve.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(start.x, start.y);
        path.quadTo(control.x, control.y, end.x, end.y);
        path.lineTo(end.x, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, mPaint);


        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // Clipping to the same path makes the screen-sized bitmap appear only inside the sheet,
        // with the stroke drawn first outlining it.
        canvas.clipPath(path);
        canvas.drawBitmap(bgBitmap, null, rect, mPaint);

        canvas.restore();

        drawArrow(canvas);
    }

    private void drawArrow(Canvas canvas) {
        canvas.save();

        // Hidden once success is reported or while disabled. The triangle is 30 px wide and points
        // down from 120 to 140 px below centerY, above the curve's 180 px midpoint, so it lies
        // inside the sheet.
        if (!mSuccess && mEnable) {
            mArrowPaint.setDither(true);// 防抖动
            mArrowPaint.setStyle(Paint.Style.STROKE);
            mArrowPaint.setAntiAlias(true);

            arrowPath.reset();
            arrowPath.moveTo(centerX - 15, centerY + 120);
            arrowPath.lineTo(centerX + 15, centerY + 120);
            arrowPath.lineTo(centerX, centerY + 140);
            arrowPath.lineTo(centerX - 15, centerY + 120);
            canvas.drawPath(arrowPath, mArrowPaint);

            mArrowPaint.setStyle(Paint.Style.FILL);// 填充
            mArrowPaint.setAntiAlias(true);
            // The arrow bitmap, stretched to the screen, shows only through the triangle.
            canvas.clipPath(arrowPath);
            canvas.drawBitmap(arrowBitmap, null, rect, mArrowPaint);
        }
        canvas.restore();
    }

    /**
     * Derives all three curve points from centerX and centerY; call it after any change to centerY
     * that should keep the downward bulge.
     */
    private void fitSize() {
        start.x = 0;
        start.y = centerY;
        end.x = screenWidth;
        end.y = centerY;
        control.x = centerX;
        control.y = centerY + 360;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Width falls back to 0 when unconstrained and otherwise takes the offered size.
        switch (modeWidth) {
        case MeasureSpec.UNSPECIFIED:
        default:
            mWidth = 0;
            break;
        case MeasureSpec.AT_MOST:
        case MeasureSpec.EXACTLY:
            mWidth = sizeWidth;
            break;
        }

        switch (modeHeight) {
        case MeasureSpec.UNSPECIFIED:
        case MeasureSpec.AT_MOST:
        default:
            // Unless the height is exact, the view asks for the resting curve height plus 200 px,
            // e.g. 1090 + 200 = 1290 on a 1920 px screen.
            mHeight = initCenterY + 200;
            break;
        case MeasureSpec.EXACTLY:
            mHeight = sizeHeight;
            break;
        }

        setMeasuredDimension(mWidth, mHeight);

    }

    public interface OnPullAnimListener {
        void onPullAnimStarted();
    }

    /**
     * Moves the curve by the drag distance from the slop point: a begin y of 300 and a current y
     * of 450 put centerY at initCenterY + 150.
     */
    public void onPull(float y) {
        getScrollNeededForRefresh();
        float scrollTop = y - mPullBeginY;

        int distanceY = (int) (scrollTop + initCenterY);
        centerY = distanceY;
        fitSize();
        invalidate();
    }

    public void onPullStarted(float y) {
        mPullBeginY = y;
    }

    /**
     * While refreshing, the curve stays where checkScrollForRefresh put it until updateView is
     * called.
     */
    public void onPullEnded() {
        if (!mIsRefreshing) {
            reset();
        }
    }

    private boolean canRefresh(boolean checkListener) {
        // With checkListener true a listener must be set, which keeps startRefresh from notifying
        // a null listener.
        return !mIsRefreshing && (!checkListener || null != mPullAnimListener);
    }

    private void reset() {
        // Clearing the flag lets touches and new refreshes work again while the curve animates
        // back.
        mIsRefreshing = false;
        if (null != resetAnimator) {
            resetAnimator.start();
        }
    }

    /**
     * Ends a drag: an active drag is finished through onPullEnded, then all touch positions are
     * zeroed so the next gesture starts fresh.
     */
    private void resetTouch() {
        if (mIsBeingDragged) {
            mIsBeingDragged = false;
            onPullEnded();
        }
        mIsHandlingTouchEvent = false;
        mPullBeginY = 0;
        mLastMotionY = 0;
        mInitialMotionY = 0f;
    }

    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Does not call super, so only this view's own flag changes; it gates onTouchEvent and
        // drawArrow.
        this.mEnable = enabled;
    }

    /**
     * Set a {@link OnPullAnimListener} that will be called when the
     * view has been pulled far enough to start the animation.
     *
     * @param listener OnPullAnimListener.
     */
    public void setOnPullAnimListener(OnPullAnimListener listener) {
        mPullAnimListener = listener;
    }

    /**
     * Plays the success animation, or moves the curve back to its
     * initial position when not successful.
     */
    public void updateView(boolean isSuccess) {
        ELog.d(TAG, "updateView() isSuccess = " + isSuccess);
        mSuccess = isSuccess;
        // show success animator.
        if (isSuccess) {
            // Ending a running reset first applies its final frame, so it cannot compete with the
            // success animation over centerY.
            resetAnimator.end();
            successAnimator.start();
        } else {
            // A failure clears the refreshing flag and animates the curve back.
            reset();
        }
    }


    public void setResetBackDuration(int resetBackDuration) {
        this.resetBackDuration = resetBackDuration;
    }

    public void setTurnPageDuration(int turnPageDuration) {
        this.turnPageDuration = turnPageDuration;
    }

    private int getScrollNeededForRefresh() {
        return 150;
    }

    /**
     * Reads mIsBeingDragged and mLastMotionY, so it must run before resetTouch clears them. On
     * success the curve is held at the raw last downward touch y rather than the offset position
     * onPull used.
     */
    private boolean checkScrollForRefresh() {
        float scrollTop = mLastMotionY - mPullBeginY;
        if (mIsBeingDragged && scrollTop >= getScrollNeededForRefresh()) {
            centerY = (int) mLastMotionY;
            fitSize();
            setRefreshingInt(true, true);
            return true;
        }
        return false;
    }

    private void startRefresh(boolean callListener) {
        mIsRefreshing = true;
        if (callListener) {
            // Only reached with callListener true after canRefresh confirmed a listener.
            mPullAnimListener.onPullAnimStarted();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event touching a screen edge is refused, so the whole gesture is ignored.
        if (MotionEvent.ACTION_DOWN == event.getAction()
                && event.getEdgeFlags() != 0) {
            return false;
        }

        // PullAnimView can not been used.
        if (!mEnable) {
            return false;
        }

        // Keeps parent containers from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:
            if (!mIsRefreshing) {
                mIsHandlingTouchEvent = true;
                mInitialMotionY = event.getY();
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Moves are refused while a refresh is in progress, until updateView or a reset clears
            // it.
            if (mIsRefreshing) {
                return false;
            }
            final float y = event.getY();

            if (!mIsHandlingTouchEvent) {
                mIsHandlingTouchEvent = true;
                mInitialMotionY = y;
            }

            // Only downward travel beyond the touch slop starts a drag; mPullBeginY is set at that
            // point, so the slop distance is not counted in the pull.
            if (!mIsBeingDragged && y - mInitialMotionY > mTouchSlop) {
                mIsBeingDragged = true;
                onPullStarted(y);
            }

            if (mIsBeingDragged) {
                // Moving back up by more than the touch slop cancels the pull
                float dy = y - mLastMotionY;
                // Small upward moves still move the curve but leave mLastMotionY at the lowest
                // point; on the first dragged move mLastMotionY is 0 after resetTouch, so dy is
                // positive.
                if (dy >= -mTouchSlop) {
                    onPull(y);
                    if (dy > 0) {
                        mLastMotionY = y;
                    }
                } else {
                    resetTouch();
                    return true;
                }
            }
            break;
        // Up falls through to cancel: both decide on a refresh first, then end the touch.
        case MotionEvent.ACTION_UP:

        case MotionEvent.ACTION_CANCEL:
            checkScrollForRefresh();
            resetTouch();
            return true;
        }
        return true;
    }

    private void setRefreshingInt(boolean refreshing, boolean notify) {
        // Repeating the current state does nothing, so a reset is not restarted.
        if (mIsRefreshing == refreshing) {
            return;
        }

        // Without a listener, a refresh request falls through to reset and the curve goes back.
        if (refreshing && canRefresh(notify)) {
            startRefresh(notify);
        } else {
            reset();
        }
    }
}
