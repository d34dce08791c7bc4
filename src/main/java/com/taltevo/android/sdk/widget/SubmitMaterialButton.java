/*
 * A MaterialButton with three display states set through updateState, which changes enablement,
 * activation, alpha and label. In the busy state the label is cleared so that onDraw can paint a
 * BallBeatIndicator centred on the button. Its XML attributes come from the SubmitButton
 * styleable. The constructors read those attributes before init. init turns the current label into
 * the idle text, applies the state, and only then creates the paint and the indicator. The
 * indicator is resized on each measure and has initAnimation called after the first layout. Its
 * animation status changes on visibility changes and on detach.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.button.MaterialButton;

// 状态: 0 禁用, 1 空闲, 2 忙碌
public class SubmitMaterialButton extends MaterialButton implements IStateMachine {

    public static final int DEFAULT_WIDTH = 32;
    public static final int DEFAULT_HEIGHT = 22;

    public int mState = 1;
    public CharSequence mIdleText;
    public CharSequence mDiasbleText;
    public Paint mPaint;
    public int mIndicatorColor = Color.WHITE;
    public BallBeatIndicator mIndicatorController;
    public boolean mHasAnimation;

    public SubmitMaterialButton(Context context) {
        super(context);
        init();
    }

    public SubmitMaterialButton(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet, 0);
        init();
    }

    public SubmitMaterialButton(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(attributeSet, defStyleAttr);
        init();
    }

    private void applyAnimation() {
        mIndicatorController.initAnimation();
    }

    private void applyIndicator() {
        mIndicatorController = new BallBeatIndicator();
        mIndicatorController.setTarget(this);
    }

    private void init() {
        // The idle text is stored before the disable text so that an empty disable text can fall
        // back to it.
        setIdleText(getText().toString());
        setDiasbleText(mDiasbleText);
        // updateState runs before the indicator is created, and it only touches the view's own
        // flags, alpha and text.
        updateState(mState);

        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        applyIndicator();
    }

    private void initAttributes(@Nullable AttributeSet attributeSet, int defStyleAttr) {
        // The attributes are read from the SubmitButton styleable, so this widget shares that
        // widget's attribute names.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SubmitButton, defStyleAttr, 0);

        mState = typedArray.getInt(R.styleable.SubmitButton_state, 1);

        int disableTextResId = typedArray.getResourceId(R.styleable.SubmitButton_disable_text, 0);
        // A resource id above zero is resolved to its text. Otherwise the attribute is read as a
        // literal string.
        mDiasbleText = disableTextResId > 0 ? getResources().getText(disableTextResId).toString(): typedArray.getString(R.styleable.SubmitButton_disable_text);

        mIndicatorColor = typedArray.getColor(R.styleable.SubmitButton_indicator_color, Color.WHITE);

        typedArray.recycle();
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (2 == mState) {
            // Dividing by 2f keeps half pixels when centring. For example, (301 - 96) / 2f moves
            // the origin 102.5 to the right.
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth()) / 2f, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2f);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void onLayout(boolean changed,
                            int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout repeats on every layout pass, so the flag limits initAnimation to the first
        // one.
        if (!mHasAnimation) {
            mHasAnimation = true;
            applyAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // The height is capped at the button's measured height. If 22dp converts to 66 and the
        // button measures 40, the indicator gets 40.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    public void setDiasbleText(CharSequence text) {
        mDiasbleText = text;
        // TextUtils.isEmpty is true for null and for zero-length text, and in both cases the idle
        // text is used instead.
        if (TextUtils.isEmpty(mDiasbleText)) {
            mDiasbleText = mIdleText;
        }
        if (0 == mState) {
            setText(mDiasbleText);
        }
    }

    public void setIdleText(CharSequence text) {
        mIdleText = text;
        if (1 == mState) {
            setText(mIdleText);
        }
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        if (mPaint != null) {
            mPaint.setColor(mIndicatorColor);
        }
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // An unchanged visibility returns early, so the indicator does not get the same END or
        // START status twice.
        if (getVisibility() == visibility) {
            return;
        }
        super.setVisibility(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);
        } else {
            mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
        }
    }

    @Override
    public void updateState(int state) {
        mState = state;

        switch (mState) {
            case 0:
                setEnabled(false);
                // setActivated(false) is called only when SDK_INT is above LOLLIPOP.
                if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP) {
                    setActivated(false);
                }
                setText(mDiasbleText);
                // Alpha 0.3 dims the disabled button. The busy and idle cases set it back to 1.
                setAlpha(0.3F);
                postInvalidate();
                break;
            case 2:
                setEnabled(false);
                setActivated(true);
                // An empty label leaves room for the indicator that onDraw paints while the state
                // is 2.
                setText("");
                setAlpha(1F);
                postInvalidate();
                break;
            case 1:
            default:
                // State values other than 0 and 2 also land here, leaving the button enabled with
                // the idle label at full opacity.
                setText(mIdleText);
                setEnabled(true);
                setAlpha(1F);
                postInvalidate();
                break;
        }


    }
}
