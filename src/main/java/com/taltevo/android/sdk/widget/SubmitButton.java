/*
 * A Button with three display states driven through updateState: disabled shows the disable text,
 * idle shows the idle text and is enabled, and busy clears the text while onDraw paints a
 * BallBeatIndicator centred on the button. The constructors read the state, disable text and
 * indicator colour from XML before init runs. init turns the current label into the idle text,
 * applies the state, and then creates the paint and the indicator. The indicator is sized on every
 * measure and has initAnimation called after the first layout. Its animation status changes when
 * the button is hidden, shown or detached.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

// 状态: 0 禁用, 1 空闲, 2 忙碌
public class SubmitButton extends Button implements IStateMachine {

    public static final int DEFAULT_WIDTH = 32;
    public static final int DEFAULT_HEIGHT = 22;

    public int mState = 1;
    public String mIdleText;
    public String mDiasbleText;
    public Paint mPaint;
    public int mIndicatorColor = Color.WHITE;
    public BallBeatIndicator mIndicatorController;
    public boolean mHasAnimation;

    public SubmitButton(Context context) {
        super(context);
        init();
    }

    public SubmitButton(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet, 0);
        init();
    }

    public SubmitButton(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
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
        // The idle text is stored first because an empty disable text falls back to it in the next
        // call.
        setIdleText(getText().toString());
        setDiasbleText(mDiasbleText);
        // This runs before mIndicatorController exists. updateState only changes enablement and
        // text and requests a redraw, so it never reaches the indicator.
        updateState(mState);

        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        applyIndicator();
    }

    private void initAttributes(@Nullable AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SubmitButton, defStyleAttr, 0);

        // When the attribute is absent the state defaults to 1, the same value as the field's
        // initial value.
        mState = typedArray.getInt(R.styleable.SubmitButton_state, 1);

        int disableTextResId = typedArray.getResourceId(R.styleable.SubmitButton_disable_text, 0);
        // A resource reference gives an id above zero and is resolved to its text. A literal value
        // gives 0 and is read as a plain string.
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
            // Moves the origin so the indicator is centred. For example, a 300 by 100 button with
            // a 96 by 60 indicator shifts the origin by 102 and 20.
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth()) / 2, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void onLayout(boolean changed,
                            int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs on every layout pass, so the flag limits initAnimation to the first one.
        if (!mHasAnimation) {
            mHasAnimation = true;
            applyAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // The indicator height is capped at the measured height. If 22dp converts to 66 and the
        // button measures 40, the indicator gets 40.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    public void setDiasbleText(String text) {
        mDiasbleText = text;
        // When Utils.isNullString reports the text, the idle text takes its place. The label
        // itself changes only if the button is already disabled.
        if (Utils.isNullString(mDiasbleText)) {
            mDiasbleText = mIdleText;
        }
        if (0 == mState) {
            setText(mDiasbleText);
        }
    }

    public void setIdleText(String text) {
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
        // Returning early on an unchanged visibility stops the indicator from getting the same END
        // or START status again.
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
        // Any value other than 0 or 2 falls through to the idle case. Busy blanks the label and
        // leaves the indicator drawing to onDraw.
        mState = state;
        switch (mState) {
            case 0:
                setEnabled(false);
                setText(mDiasbleText);
                postInvalidate();
                break;
            case 2:
                setEnabled(false);
                setText("");
                postInvalidate();
                break;
            case 1:
            default:
                setEnabled(true);
                setText(mIdleText);
                postInvalidate();
                break;
        }
    }
}
