/*
 * A stepper control with a minus button, a number label and a plus button inflated into this
 * LinearLayout. Each accepted click adds or subtracts the step with BigDecimal, clamps the result
 * to the range, then refreshes the label and the enabled state of both buttons. A DisplayLoader,
 * when set, supplies the label text instead of the raw number.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

public class NumberEditView extends LinearLayout {
    public double mMin = 0;
    public double mMax = Integer.MAX_VALUE;
    public double mStepLength = 1;// 步长
    public double mNum = 0;

    public ImageButton mBtnMinus;
    public ImageButton mBtnPlus;
    public TextView mTvNum;

    public DisplayLoader mDisplayLoader;

    public interface DisplayLoader{

        String onNumberDisplayLoad();
    }

    public NumberEditView(Context context) {
        super(context);
        init();
    }

    public NumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_number_editview, this);

        mBtnMinus = (ImageButton) findViewById(R.id.count_view_minus);
        mTvNum = (TextView) findViewById(R.id.count_view_num);
        mBtnPlus = (ImageButton) findViewById(R.id.count_view_plus);

        // This runs before any loader can be set, so the first label is the plain number, "0.0".
        updateUI();

        initListeners();
    }

    private void initListeners() {
        mBtnMinus.setOnClickListener(mMildClickListener);
        mBtnPlus.setOnClickListener(mMildClickListener);
    }

    private void updateUI() {
        if(mDisplayLoader != null){
            mTvNum.setText(mDisplayLoader.onNumberDisplayLoad());
        }else {
            mTvNum.setText(String.valueOf(mNum));
        }

        // The buttons disable only on exact equality with a bound, which the clamping produces
        // when a step overshoots. setMin and setMax do not re-clamp mNum or refresh the buttons.
        mBtnMinus.setEnabled(!(mNum == mMin));
        mBtnPlus.setEnabled(!(mNum == mMax));
    }

    /**
     * Field initializers run after super() and before the constructor body, so this listener
     * exists when init() attaches it. Both buttons share it, and each button id keeps its own
     * throttle time.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.count_view_minus) {
                // BigDecimal.valueOf works from the decimal form, so 0.3 minus a 0.1 step gives
                // 0.2 exactly rather than binary double rounding.
                mNum = BigDecimal.valueOf(mNum).subtract(BigDecimal.valueOf(mStepLength)).doubleValue();
                if (mNum < mMin) {
                    mNum = mMin;
                }
                updateUI();
            } else if (view.getId() == R.id.count_view_plus) {
                mNum = BigDecimal.valueOf(mNum).add(BigDecimal.valueOf(mStepLength)).doubleValue();
                if (mNum > mMax) {
                    mNum = mMax;
                }
                updateUI();
            }
        }
    };

    public DisplayLoader getDisplayLoader() {
        return mDisplayLoader;
    }

    public double getMax() {
        return mMax;
    }

    public double getMin() {
        return mMin;
    }

    public double getNum() {
        return mNum;
    }

    public double getStepLength() {
        return mStepLength;
    }

    /**
     * The label is not refreshed here; the loader's text appears on the next click or setNum.
     */
    public void setDisplayLoader(DisplayLoader displayLoader){
        this.mDisplayLoader = displayLoader;
    }

    public void setMax(double max) {
        this.mMax = max;
    }

    public void setMin(double min) {
        this.mMin = min;
    }

    /**
     * Example: with min 0 and max 10, setNum(12) stores 10 and disables plus. If min exceeds max,
     * max wins because it is applied last.
     */
    public void setNum(double num) {
        num = num < mMin ? mMin : num;
        num = num > mMax ? mMax : num;
        this.mNum = num;
        updateUI();
    }

    public void setStepLength(double stepLength) {
        this.mStepLength = stepLength;
    }
}
