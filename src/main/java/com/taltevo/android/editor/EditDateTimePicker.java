/*
 * A form row that lets the user pick a date and time later than now, show it as formatted text and
 * keep it in mCalendar. Tapping the content text or the button opens a DateTimePickerDialog seeded
 * from mCalendar. Confirming a future time stores it, displays it, clears any error mark on the
 * text and notifies mChangeListener. saveDraft and useDraft write and read mCalendar's
 * milliseconds as a string in a SparseArray, keyed by the hash of tag plus tagName. Both do
 * nothing until getView has built the views, because they return while mTvContent is null.
 */
package com.taltevo.android.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.DateTimePickerDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Calendar;

public class EditDateTimePicker extends EditView{
    public Context mContext;
    public String mTitle;
    public String mHint;
    public Drawable mDrawable;
    public DateTimePickerDialog mDTPDialog;
    public TextView mTvTitle;
    public TextView mTvContent;
    public ImageButton mIbButton;
    public View view;
    /**相对应的Calendar**/
    public Calendar mCalendar;
    public View dividerMargin;
    public View dividerNoMarin;
    public boolean hasMargin =false;

    /**
     * Receives the chosen time in epoch milliseconds, both from a confirmed dialog and from a
     * restored draft.
     */
    public interface onDateValueChangeListener{
        void onDateValueChange(long timeValue);
    }

    public onDateValueChangeListener mChangeListener;
    /**
     * Shared by the content text and the image button, which getView wires to this one instance.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only these two view ids open the dialog; a click from any other view does nothing.
            if(v.getId() == R.id.editer_date_time_picker_content || v.getId() == R.id.editer_date_time_picker_button) {
                DateTimePickerDialog.OnConfirmClickedListener mOCCListener = new DateTimePickerDialog.OnConfirmClickedListener() {
                    @Override
                    public void onConfirmClicked() {
                        // mCalendar takes the dialog's value only after the check below, so a
                        // rejected past time leaves mCalendar and the text as they were.
                        Calendar picked = mDTPDialog.getCalendar();
                        // 判断日期时间是否合法
                        if(System.currentTimeMillis() > picked.getTimeInMillis()) {
                            ToastManager.show(view.getContext(), "截止时间必须晚于当前时间");
                            return;
                        }
                        mCalendar = picked;
                        long value = mCalendar.getTimeInMillis();
                        mTvContent.setText(DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar));
                        mTvContent.setError(null);
                        if(mChangeListener != null){
                            mChangeListener.onDateValueChange(mCalendar.getTimeInMillis());
                        }
                    }
                    @Override
                    public void onCancelClicked() {
                    }
                };

                // On the first open with no value, mCalendar becomes the current time and stays
                // set even if the dialog is cancelled, so later saveDraft and
                // getDateAndTimeInMilles see that value.
                if(mCalendar == null){
                    mCalendar = Calendar.getInstance();
                }
                // A new dialog is built on each tap and kept in mDTPDialog, because the confirm
                // callback reads the picked value back from this field.
                mDTPDialog = new DateTimePickerDialog(mContext, mOCCListener,  mTitle, mCalendar);
                mDTPDialog.show();
            }
        }
    };


    public EditDateTimePicker(int id, String tag, Context context, String title, String hint, Drawable image,
                              boolean margin) {
        super(tag);
        mContext = context;
        mTitle = title;
        mHint = hint;
        mDrawable = image;
        hasMargin = margin;

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated once; later calls return the cached view and ignore the inflater
        // and container passed in.
        if(view == null){
            view = inflater.inflate(R.layout.topic_editer_date_time_picker, container, false);
            mTvTitle = (TextView)view.findViewById(R.id.editer_date_time_picker_title);
            mTvContent = (TextView)view.findViewById(R.id.editer_date_time_picker_content);
            mIbButton = (ImageButton)view.findViewById(R.id.editer_date_time_picker_button);
            dividerMargin = view.findViewById(R.id.divider_margin);
            dividerNoMarin = view.findViewById(R.id.divider_no_margin);
            // hasMargin shows exactly one of the two dividers and hides the other.
            if(hasMargin){
                dividerMargin.setVisibility(View.VISIBLE);
                dividerNoMarin.setVisibility(View.GONE);
            }else{
                dividerMargin.setVisibility(View.GONE);
                dividerNoMarin.setVisibility(View.VISIBLE);
            }

            mTvTitle.setText(mTitle);
            mTvContent.setHint(mHint);
            mIbButton.setImageDrawable(mDrawable);
            mTvContent.setOnClickListener(mMildClickListener);
            mIbButton.setOnClickListener(mMildClickListener);
        }
        return view;
    }

    @Override
    public void saveDraft(String tag, SparseArray<String> values) {
        if(mTvContent == null) {
            return;
        }

        if (tagName == null) {
            return;
        }
        // With no chosen time, nothing is written, so any entry already under this key stays.
        if(mCalendar == null){
            return;
        }
        // For example, tag "form" and tagName "end" give the key "formend".hashCode(), so two
        // pairs that join to the same text share one slot.
        String key = tag + tagName;
        String content = String.valueOf(mCalendar.getTimeInMillis());
        values.put(key.hashCode(), content);
    }

    @Override
    public void useDraft(String tag, SparseArray<String> values) {
        if(mTvContent == null) {
            return;
        }

        if (tagName == null) {
            return;
        }
        // mCalendar is reset to the current time before the draft lookup, so it is non-null
        // afterwards even when no draft value exists.
        mCalendar = Calendar.getInstance();

        if(Utils.isNullString(values.get((tag + tagName).hashCode()))){
            return;
        }

        if(mChangeListener != null){
            // Long.valueOf throws NumberFormatException when the stored text is not a decimal
            // number.
            mChangeListener.onDateValueChange(Long.valueOf(values.get((tag + tagName).hashCode())));
        }
        String timeStr = values.get((tag + tagName).hashCode());

        // The shown time comes from DateUtils.timeStrToSecond, while the listener above gets the
        // raw parsed value.
        long timeInMills = DateUtils.timeStrToSecond(timeStr);
        mCalendar.setTimeInMillis(timeInMills);
        String content =  DateTimePickerDialog.getDateAndTimeString(mContext, mCalendar);
        mTvContent.setText(content);
    }

    @Override
    public String getString() {
        // Requires getView to have run, since mTvContent is only set there.
        return mTvContent.getText().toString();
    }

    @Override
    public boolean checkValid() {
        // Returns true before getView has run; once built, an empty text shows the tip and fails
        // validation.
        if (mTvContent != null && TextUtils.isEmpty(mTvContent.getText())){
            showDialogTip(mTvContent.getContext(), "请设置投票截止日期");
            return false;
        }
        return true;
    }

    /**
     * Falls back to the current clock when no time has been chosen or restored.
     */
    public long getDateAndTimeInMilles(){
        if(mCalendar != null){
            return mCalendar.getTimeInMillis();
        }
        return System.currentTimeMillis();
    }

    /**
     * Like setContent below, this needs getView to have built the text views first.
     */
    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setContent(String content){
        mTvContent.setText(content);
    }

    public void setOnDateValueChangeListener(onDateValueChangeListener listener){
        this.mChangeListener = listener;
    }
}
