/*
 * Shows a centred, untitled dialog with a NumberEditView for an overtime duration in hours, from
 * 0.5 to 24 in 0.5 steps. initViews sets up the window and pushes the range and start value into
 * the view. The dialog also acts as the view's DisplayLoader. The confirm button passes the chosen
 * number and its text to OnConfirmListener, then dismisses the dialog.
 */
package com.taltevo.android.oa.punch.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NumberEditView;

/**
 * Describe: 加班时长
 */
public class OverworkDurationPickerDialog extends Dialog implements NumberEditView.DisplayLoader{
    public NumberEditView mNumberEditView;

    /**
     * These values are only read by initViews. Changing them afterwards has no effect, and
     * setHourLength writes to the view without updating this field.
     */
    public double mHourLength = 0.5;
    public double mMin = 0.5;
    public double mMax = 24;
    public double mStepLength = 0.5;

    public OnConfirmListener mOnConfirmListener;
    public OverworkDurationPickerDialog(Context context) {
        super(context);
        initViews();
    }

    public OverworkDurationPickerDialog(Context context, double hourLength) {
        super(context);
        // Set before initViews, because that is where the value is passed to the view.
        this.mHourLength = hourLength;
        initViews();
    }

    public MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // Only the confirm button is wired to this listener. Tapping outside the dialog
            // cancels it via setCanceledOnTouchOutside.
            if(v.getId() == R.id.dialog_prompt_confirm){
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onHourLengthConfirm(mNumberEditView.getNum(), getHourLengthDisplay());
                }
                dismiss();
            }
        }
    };

    private void initListeners() {
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(mMildClickListener);
    }

    private void initViews() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        Window window = getWindow();
        // Android requires requestFeature to be called before setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_overwork_duration_picker);
        mNumberEditView = (NumberEditView) findViewById(R.id.number_editview);
        mNumberEditView.setDisplayLoader(this);
        mNumberEditView.setMin(mMin);
        mNumberEditView.setMax(mMax);
        mNumberEditView.setStepLength(mStepLength);
        mNumberEditView.setNum(mHourLength);
        initListeners();
    }

    public OnConfirmListener getOnConfirmListener() {
        return mOnConfirmListener;
    }

    @Override
    public String onNumberDisplayLoad() {
        return getHourLengthDisplay();
    }

    private String getHourLengthDisplay() {
        // No formatting is applied; the text is just String.valueOf of the view's current number.
        return String.valueOf(mNumberEditView.getNum());
    }

    public void setHourLength(double hourLength) {
        mNumberEditView.setNum(hourLength);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener{
        void onHourLengthConfirm(double hourLength, String hourLengthDisplay);
    }
}
