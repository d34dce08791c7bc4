/*
 * Draws an image clipped to a rounded rectangle whose four corners can each be left square,
 * outlines it in the background color, and can overlay a tint with a centered percentage. The
 * three image setters each turn the image into a bitmap and call setup, which wraps it in a
 * clamped BitmapShader and fits it center-crop through updateShaderMatrix. onDraw then paints with
 * that shader. setup needs both a bitmap and a size, so it runs again from onSizeChanged, and
 * calls made before the constructor finishes are deferred through mReady and mSetupPending.
 */
package com.taltevo.android.message.conversation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * 可分别设置四个角是否为圆角的图片控件
 * <p>
 * 用法同NetworkImageView
 */
public class MsgImageView extends NetworkImageView {

    public final RectF mDrawableRect = new RectF();
    public final RectF mBorderRect = new RectF();

    /**
     * Canvas-space scale and offset for the shader, rebuilt by updateShaderMatrix each time setup
     * gets past its checks.
     */
    public final Matrix mShaderMatrix = new Matrix();
    public final Paint mBitmapPaint = new Paint();
    public final Paint mBgPaint = new Paint();
    /**
     * Shared by the tint overlay and the percentage text; its color is switched between them
     * inside each onDraw.
     */
    public final Paint mProgressPaint = new Paint();

    /**
     * Color of the border lines and corner arcs; it reaches mBgPaint only inside setup.
     */
    public int mBgColor = Color.WHITE;

    /**
     * False until the constructor body runs; a setup call before that, such as one from a
     * superclass constructor setting an image, only sets mSetupPending, and the constructor
     * replays it.
     */
    public boolean mReady;
    public boolean mSetupPending;

    /**
     * Stroke width in pixels for border lines and arcs, read on every draw.
     */
    public int borderWidth = 2;
    /**
     * Percentage shown while isShowProgress is set; onDraw caps it at 100.
     */
    public int progress;
    public boolean isShowProgress;
    public Bitmap mBitmap;
    public BitmapShader mBitmapShader;
    public int mBitmapWidth;
    public int mBitmapHeight;

    //圆角半径
    public float mCorner;
    /**
     * True keeps that corner rounded, false paints it square; each defaults to true when its XML
     * attribute is absent.
     */
    public boolean mLeftTopCornerEnable;
    public boolean mRightTopCornerEnable;
    public boolean mLeftBottomCornerEnable;
    public boolean mRightBottomCornerEnable;

    /**
     * The shader math below always fits center-crop, so getScaleType and setScaleType pin this
     * type.
     */
    public static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public static final int COLORDRAWABLE_DIMENSION = 1;


    public MsgImageView(Context context) {
        this(context, null);
    }

    public MsgImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        // Goes to the superclass directly because this class's setScaleType only checks its
        // argument and stores nothing.
        super.setScaleType(SCALE_TYPE);
        mReady = true;
        if (mSetupPending) {
            setup();
            mSetupPending = false;
        }
    }

    /**
     * A ColorDrawable becomes a 1x1 bitmap, which the CLAMP shader stretches to fill the rect. An
     * OutOfMemoryError, or a drawable without an intrinsic size, returns null, so nothing is drawn
     * instead of crashing.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The radius is read as a whole-pixel offset, default 0; recycle hands the TypedArray back
        // after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectangleImageView);
        mCorner = typedArray.getDimensionPixelOffset(R.styleable.RoundRectangleImageView_corner, 0);
        mLeftTopCornerEnable = typedArray.getBoolean(R.styleable.RoundRectangleImageView_leftTopCornerEnable, true);
        mRightTopCornerEnable = typedArray.getBoolean(R.styleable.RoundRectangleImageView_rightTopCornerEnable, true);
        mLeftBottomCornerEnable = typedArray.getBoolean(R.styleable.RoundRectangleImageView_leftBottomCornerEnable, true);
        mRightBottomCornerEnable = typedArray.getBoolean(R.styleable.RoundRectangleImageView_rightBottomCornerEnable, true);
        typedArray.recycle();
    }


    private void setup() {
        if (!mReady) {
            mSetupPending = true;
            return;
        }

        // Without a bitmap (none set, or the drawable could not be converted) the paints keep
        // their previous shader and color.
        if (mBitmap == null) {
            return;
        }
        // CLAMP repeats edge pixels, which is what spreads the 1x1 ColorDrawable bitmap over the
        // whole shape.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setShader(mBitmapShader);

        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mBgColor);

        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();

        mBorderRect.set(0, 0, getWidth(), getHeight());
        // The image area is inset one pixel on each side, leaving the outer pixels to the border
        // strokes drawn at 0, width and height. Before layout the size is zero, which is why
        // onSizeChanged calls setup again.
        mDrawableRect.set(1, 1, getWidth() - 1, getHeight() - 1);


        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        mShaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is scaled to the
        // rect height and centered horizontally, otherwise to the width and centered vertically.
        // Example: a 200x100 bitmap in a 98x98 rect gives 19600 > 9800, so scale is 0.98 and dx is
        // (98 - 196) / 2 = -49.
        if (mBitmapWidth * mDrawableRect.height() > mDrawableRect.width() * mBitmapHeight) {
            scale = mDrawableRect.height() / (float) mBitmapHeight;
            dx = (mDrawableRect.width() - mBitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / (float) mBitmapWidth;
            dy = (mDrawableRect.height() - mBitmapHeight * scale) * 0.5f;
        }

        mShaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and casting, which truncates toward zero, so -49
        // becomes -48; they are measured from the canvas origin, not from mDrawableRect.left.
        mShaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        // The shader samples in canvas coordinates through this matrix, so any shape drawn with
        // mBitmapPaint, including the square corner patches in onDraw, shows the matching part of
        // the image.
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }


    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        // 画边框
        mBgPaint.setStyle(Paint.Style.STROKE);
        // STROKE is set on every draw so the corner arcs, drawn with useCenter false, come out as
        // outlines rather than filled wedges.
        mBgPaint.setStrokeWidth(borderWidth);
        // Straight edges stop mCorner + 1 short of each end, leaving every corner to the arc or
        // square segments below.
        canvas.drawLine(0, mCorner + 1, 0, getHeight() - mCorner - 1, mBgPaint);
        canvas.drawLine(mCorner + 1, 0, getWidth() - mCorner - 1, 0, mBgPaint);
        canvas.drawLine(getWidth(), mCorner + 1, getWidth(), getHeight() - mCorner - 1, mBgPaint);
        canvas.drawLine(mCorner + 1, getHeight(), getWidth() - mCorner - 1, getHeight(), mBgPaint);

        // 画圆矩形、填充颜色
        canvas.drawRoundRect(mDrawableRect, mCorner, mCorner, mBitmapPaint);
        // The tint covers the same rounded shape as the image. Its color stays set until the text
        // step, so the square corner patches below reuse it.
        if (isShowProgress) {
            mProgressPaint.setAntiAlias(true);
            mProgressPaint.setStyle(Paint.Style.FILL);
            mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.sdk_color_098));
            canvas.drawRoundRect(mDrawableRect, mCorner, mCorner, mProgressPaint);
        }

        // A disabled corner gets two border segments meeting at the corner plus an mCorner-sized
        // square filled from the bitmap shader, covering the area the round rect left empty.
        if (!mLeftTopCornerEnable) {
            //画左上的角
            canvas.drawLine(0, 0, 0, mCorner + 1, mBgPaint);
            canvas.drawLine(0, 0, mCorner + 1, 0, mBgPaint);
            canvas.drawRect(1, 1, mCorner + 1, mCorner + 1, mBitmapPaint);
            if (isShowProgress) {
                canvas.drawRect(1, 1, mCorner + 1, mCorner + 1, mProgressPaint);
            }
        } else {
            // 画左上的弧形
            canvas.drawArc(new RectF(0, 0, (mCorner * 2) + 2, (mCorner * 2) + 2), 180, 90, false, mBgPaint);
        }

        // Arc bounds are squares 2 * mCorner + 2 wide, so each 90-degree arc follows the rounded
        // edge; angles start at the right and run clockwise, so 270 to 360 is the top-right
        // quarter.
        if (!mRightTopCornerEnable) {
            //画右上的角
            canvas.drawLine(getWidth() - mCorner - 1, 0, getWidth(), 0, mBgPaint);
            canvas.drawLine(getWidth(), 0, getWidth(), mCorner + 1, mBgPaint);
            canvas.drawRect(getWidth() - mCorner - 1, 1, getWidth() - 1, mCorner + 1, mBitmapPaint);
            if (isShowProgress) {
                canvas.drawRect(getWidth() - mCorner - 1, 1, getWidth() - 1, mCorner + 1, mProgressPaint);
            }
        } else {
            // 画右上的弧形
            canvas.drawArc(new RectF(getWidth() - (mCorner * 2) - 2, 0, getWidth(), (mCorner * 2) + 2), 270, 90, false, mBgPaint);
        }


        if (!mLeftBottomCornerEnable) {
            //画左下的角
            canvas.drawLine(0, getHeight() - mCorner - 1, 0, getHeight(), mBgPaint);
            canvas.drawLine(0, getHeight(), mCorner + 1, getHeight(), mBgPaint);
            canvas.drawRect(1, getHeight() - mCorner - 1, mCorner + 1, getHeight() - 1, mBitmapPaint);
            if (isShowProgress) {
                canvas.drawRect(1, getHeight() - mCorner - 1, mCorner + 1, getHeight() - 1, mProgressPaint);
            }
        } else {
            // 画左下的弧形
            canvas.drawArc(new RectF(0, getHeight() - (mCorner * 2) - 2, (mCorner * 2) + 2, getHeight()), 90, 90, false, mBgPaint);
        }

        if (!mRightBottomCornerEnable) {
            //画右下的角
            canvas.drawLine(getWidth(), getHeight() - mCorner - 1, getWidth(), getHeight(), mBgPaint);
            canvas.drawLine(getWidth() - mCorner - 1, getHeight(), getWidth(), getHeight(), mBgPaint);
            canvas.drawRect(getWidth() - mCorner - 1, getHeight() - mCorner - 1, getWidth() - 1, getHeight() - 1, mBitmapPaint);
            if (isShowProgress) {
                canvas.drawRect(getWidth() - mCorner - 1, getHeight() - mCorner - 1, getWidth() - 1, getHeight() - 1, mProgressPaint);
            }
        } else {
            // 画右下的弧形
            canvas.drawArc(new RectF(getWidth() - (mCorner * 2) - 2, getHeight() - (mCorner * 2) - 2, getWidth(), getHeight()), 0, 90, false, mBgPaint);
        }
        // The text reuses mProgressPaint, switching it to white and 20sp after every tinted shape
        // is drawn.
        if (isShowProgress) {
            mProgressPaint.setColor(Color.WHITE);
            mProgressPaint.setTextSize(DensityUtils.sp2px(this.getContext(), 20));
            mProgressPaint.setStyle(Paint.Style.FILL);
            mProgressPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mProgressPaint.getFontMetrics();
            float top = fontMetrics.top;//为基线到字体上边框的距离
            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
            Rect rect = new Rect(0, 0, getWidth(), getHeight());// 绘制文字的区域
            // Centers the text box vertically: top is negative and bottom positive, so with top
            // -40, bottom 10 and a height of 200 the baseline is 100 + 20 - 5 = 115, putting the
            // box's midpoint at y 100.
            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线y=中间的Y坐标-中间字体高度/2
            // Values above 100 are written back to the field as 100; negative values are shown as
            // they are.
            if (progress > 100) {
                progress = 100;
            }
            canvas.drawText(progress + "%", rect.centerX(), baseLineY, mProgressPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rects and shader scale depend on the view size, so they are rebuilt here.
        setup();
    }

    @Override
    public void setBackgroundColor(int bgColor) {
        // The superclass is not called, so the view background stays as it was; the color goes to
        // the border and arcs once setup has a bitmap.
        mBgColor = bgColor;
        setup();
    }

    public void setBorderWidth(int width) {
        // No redraw is requested; the new width appears at the next draw.
        borderWidth = width;
    }

    public void setCorner(float pixel) {
        // Zero or negative gives square geometry. Only a redraw is needed because mCorner is read
        // only in onDraw.
        if (pixel <= 0) {
            mCorner = 0;
        } else {
            mCorner = pixel;
        }
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The superclass runs first so getDrawable is set before setup and onDraw use the bitmap.
        super.setImageBitmap(bm);
        mBitmap = bm;
        setup();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Drawables are turned into a bitmap first; a null result makes setup return without
        // building a new shader.
        mBitmap = getBitmapFromDrawable(drawable);
        setup();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The superclass resolves the resource id, so the drawable is read back from it.
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted without any effect; any other type throws.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Corner flags are read only in onDraw, so a redraw is enough to apply them.
     */
    public void setLeftBottomCornerEnable(boolean leftBottomCornerEnable) {
        mLeftBottomCornerEnable = leftBottomCornerEnable;
        invalidate();
    }

    public void setLeftTopCornerEnable(boolean leftTopCornerEnable) {
        mLeftTopCornerEnable = leftTopCornerEnable;
        invalidate();
    }

    public void setRightBottomCornerEnable(boolean rightBottomCornerEnable) {
        mRightBottomCornerEnable = rightBottomCornerEnable;
        invalidate();
    }

    public void setRightTopCornerEnable(boolean rightTopCornerEnable) {
        mRightTopCornerEnable = rightTopCornerEnable;
        invalidate();
    }

    public void setProgress(int progress) {
        // Stored without a redraw; the new percentage shows at the next draw.
        this.progress = progress;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }
}
