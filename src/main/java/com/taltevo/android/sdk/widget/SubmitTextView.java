/*
 * An AppCompatTextView that acts as a submit control with three states applied by updateState:
 * disabled and busy turn it off, idle turns it on, and busy blanks the text so onDraw can paint a
 * BallBeatIndicator centred in the view. Its own SubmitTextView styleable supplies the state,
 * disable text and indicator colour before init runs. init turns the current text into the idle
 * text, applies the state, and then builds the paint and the indicator. The indicator is sized
 * during measure and has initAnimation called after the first layout. Its animation status is set
 * by visibility changes and by detaching.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;

// 状态: 0 禁用, 1 空闲, 2 忙碌
public class SubmitTextView extends AppCompatTextView implements IStateMachine {

    public static final int DEFAULT_WIDTH = 32;
    public static final int DEFAULT_HEIGHT = 22;

    public int mState = 1;
    public CharSequence mIdleText;
    public CharSequence mDiasbleText;
    public Paint mPaint;
    public int mIndicatorColor = Color.WHITE;
    public BallBeatIndicator mIndicatorController;
    public boolean mHasAnimation;

    public SubmitTextView(Context context) {
        super(context);
        init();
    }

    public SubmitTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet, 0);
        init();
    }

    public SubmitTextView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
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
        // The idle text must be set first, because setDiasbleText copies it when the disable text
        // is empty.
        setIdleText(getText().toString());
        setDiasbleText(mDiasbleText);
        // The indicator does not exist yet here, which works because updateState only sets
        // enablement and text and posts a redraw.
        updateState(mState);

        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        applyIndicator();
    }

    private void initAttributes(@Nullable AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SubmitTextView, defStyleAttr, 0);

        // A missing state attribute gives 1, which matches the field's initial value.
        mState = typedArray.getInt(R.styleable.SubmitTextView_state, 1);

        int disableTextResId = typedArray.getResourceId(R.styleable.SubmitTextView_disable_text, 0);
        // A resource reference yields an id above zero and is looked up as text. A literal value
        // yields 0 and is read directly.
        mDiasbleText = disableTextResId > 0 ? getResources().getText(disableTextResId).toString(): typedArray.getString(R.styleable.SubmitTextView_disable_text);

        mIndicatorColor = typedArray.getColor(R.styleable.SubmitTextView_indicator_color, Color.WHITE);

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
            // Centres the indicator on the view. For example, a 300 by 100 view with a 96 by 60
            // indicator moves the origin by 102 and 20.
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth()) / 2, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void onLayout(boolean changed,
                            int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mHasAnimation) {
            // Because onLayout repeats, the flag keeps initAnimation to the first layout only.
            mHasAnimation = true;
            applyAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // The indicator height never exceeds the view's measured height. If 22dp converts to 66
        // and the view measures 40, it gets 40.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    public void setDiasbleText(CharSequence text) {
        mDiasbleText = text;
        // When Utils.isNullString reports the text, the idle text is used instead. The displayed
        // text changes now only if the state is already 0.
        if (Utils.isNullString(mDiasbleText)) {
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
        // Skipping an unchanged visibility avoids sending the indicator the same END or START
        // status again.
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
        // Values other than 0 and 2 are treated as idle by the default branch.
        mState = state;
        switch (mState) {
            case 0:
                setEnabled(false);
                setText(mDiasbleText);
                postInvalidate();
                break;
            case 2:
                setEnabled(false);
                // The text is emptied so the indicator drawn in onDraw is the only content while
                // the state is busy.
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
