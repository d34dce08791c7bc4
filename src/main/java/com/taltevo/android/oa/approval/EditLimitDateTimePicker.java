/*
 * A form field that shows a title and a text value and, when its row is tapped, opens a system
 * date picker, a time picker, or a date picker followed by a time picker. The chosen value is
 * written back into the content TextView as zero-padded text. The constructors only store
 * settings, and getView builds the row the first time it is called. Every later read (getString,
 * checkValid, isEmpty, drafts) goes through the TextViews that getView created, so it must run
 * first. When minTime or maxTime is positive, it bounds the date dialogs.
 */
package com.taltevo.android.oa.approval;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;

import java.util.Calendar;

public class EditLimitDateTimePicker extends EditView implements TextWatcher {
    public boolean mIsRequire;
    public String mHint;
    public String mContent;
    public String mTitle;
    public String tag;
    public String tagName;
    /**
     * Read again on every tap, so calling setTimeType after getView changes which dialog the next
     * tap opens.
     */
    public TimeType timeType;
    /**
     * Epoch milliseconds, as passed to DatePicker.setMinDate and setMaxDate; any value of 0 or
     * less, such as the -1 default, leaves that side unbounded.
     */
    public long minTime;
    public long maxTime;
    /**
     * Taken once when the object is built; each dialog opens on that moment's date and time, not
     * on the value currently shown in the field.
     */
    public Calendar calendar = Calendar.getInstance();
    public TextView mTvContent;
    public TextView mTvTitle;
    public View mView;
    public EditLimitDateTimePicker(int id, String tag, String tagName, String title, String hint, String content,
                              boolean isRequire) {
        // Defaults to choosing date and time together, with no bounds.
        this(id, tag, tagName, title, hint, content, isRequire, TimeType.DATE_TIME);
    }

    public EditLimitDateTimePicker(int id, String tag, String tagName, String title, String hint, String content,
                              boolean isRequire, TimeType timeType) {
        this(id, tag, tagName, title, hint, content, isRequire, timeType, -1, -1);
    }

    public EditLimitDateTimePicker(int id, String tag, String tagName, String title, String hint, String content,
                              boolean isRequire, TimeType timeType, long minTime, long maxTime) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        this.tagName = tagName;
        this.mTitle = title;
        this.mContent = content;
        this.mHint = hint;
        this.mIsRequire = isRequire;
        this.timeType = timeType;
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean checkValid() {
        // Only required fields are checked. The value is trimmed, so whitespace-only text fails
        // and raises a short toast that starts with the title text.
        if (mIsRequire) {
            String value = mTvContent.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "\u5fc5\u586b");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getString() {
        // Returns the text untrimmed, or an empty string if getView has not yet built the row.
        if (mTvContent != null) {
            return mTvContent.getText().toString();
        }
        return "";
    }

    public void setText(String text) {
        // A null text keeps the current value. Calls made before getView are dropped because there
        // is no TextView yet.
        if (text != null && mTvContent != null) {
            mTvContent.setText(text);
        }
    }

    @Override
    public boolean isEmpty() {
        // A row that is not visible counts as empty even if it holds text; for a visible row,
        // Utils.isNullString on the raw text decides.
        if (mView.getVisibility() == View.VISIBLE) {
            String value = mTvContent.getText().toString();
            if (!Utils.isNullString(value)) {
                return false;
            }
        }

        return true;
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated only once; later calls return the same row, and their inflater and
        // container are ignored.
        if (null == mView) {
            mView = inflater.inflate(R.layout.topic_editer_new_date_time_picker, container, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            mTvTitle.setText(mTitle);
            // An empty initial content leaves the TextView blank, so the hint shows instead.
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }
            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Focus moves to this row and the soft keyboard is hidden, so a keyboard left
                    // open by another field does not stay over the dialog.
                    mTvContent.requestFocus();

                    InputMethodManager imm = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    switch (timeType) {
                        case TIME:
                            TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // Uses the 24-hour clock (last constructor argument true); 9
                                    // hours and 5 minutes become "09:05".
                                    String strTimes = formatTime(hourOfDay) + ":" + formatTime(minute);
                                    mTvContent.setText(strTimes);
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                            timePickerDialog.show();
                            break;
                        case DATE:
                            final DatePickerDialog datePickerDialog = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are zero-based, hence the +1; monthOfYear
                                    // 0 with dayOfMonth 7 gives "<year>-01-07", and the year is
                                    // not padded.
                                    String strDate = year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth);
                                    mTvContent.setText(strDate);
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            // The bounds are applied to each newly created dialog, so changes made
                            // through setMinTime or setMaxTime count from the next tap.
                            if (minTime > 0) {
                                datePicker.setMinDate(minTime);
                            }
                            if (maxTime > 0) {
                                datePicker.setMaxDate(maxTime);
                            }
                            datePickerDialog.show();
                            break;
                        case DATE_TIME:
                            final DatePickerDialog datePickerDialog2 = new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                                    // The time dialog opens only if the date picker view is still
                                    // shown when the callback runs; otherwise nothing is written
                                    // and the date is dropped.
                                    if (view.isShown()) {
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                        // The date captured from the outer callback is
                                                        // combined with the time, for example month index 2,
                                                        // day 7, 14:05 gives "<year>-03-07 14:05".
                                                        String strDateTime = year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth) + " " + formatTime(hourOfDay) + ":" + formatTime(minute);
                                                mTvContent.setText(strDateTime);
                                            }
                                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                                        timePickerDialog.show();
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                            DatePicker datePicker2 = datePickerDialog2.getDatePicker();
                            if (minTime > 0) {
                                datePicker2.setMinDate(minTime);
                            }
                            if (maxTime > 0) {
                                datePicker2.setMaxDate(maxTime);
                            }
                            datePickerDialog2.show();
                            break;
                    }
                }
            });
            mTvContent.addTextChangedListener(this);
            // Applies any visibility that setVisibility stored before the row existed.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    @Override
    public int getTitleSize() {
        // Length of the trimmed title in characters; needs getView to have run.
        return mTvTitle.getText().toString().trim().length();
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    public TimeType getTimeType() {
        return this.timeType;
    }

    @Override
    public void setTitleSize(int size) {
        // Caps the title width in ems and cuts the overflow with a trailing ellipsis.
        mTvTitle.setMaxEms(size);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 两位数的日期
     */
    public static String formatTime(int time) {
        // Values from 0 to 9 get a leading zero (5 becomes "05"); values above 9 are left as they
        // are (12 stays "12").
        return (time > 9 ? "" : "0") + time;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    @Override
    public void setVisibility(boolean visibility) {
        // The parent stores the flag in visibility. The row is updated now if it exists; otherwise
        // getView applies the flag when it builds the row.
        super.setVisibility(visibility);
        if (null != mView) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 保存草稿
     */
    @Override
    public void saveDraft(String id, SparseArray<String> drafts) {
        if (mTvContent != null && tagName != null) {
            // The key is the hash of the form id joined to tagName; useDraft must build the same
            // key to find the value again.
            drafts.put((id + tagName).hashCode(), mTvContent.getText().toString());
        }
    }

    /**
     * 使用草稿
     */
    @Override
    public void useDraft(String id, SparseArray<String> evaluates) {
        if (mTvContent != null && tagName != null) {
            // If no draft is stored under the key, SparseArray.get returns null and setText(null)
            // clears the field.
            mTvContent.setText(evaluates.get((id + tagName).hashCode()));
        }
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * DATE writes "<year>-MM-dd", TIME writes "HH:mm", and DATE_TIME chains the two dialogs and
     * writes "<year>-MM-dd HH:mm".
     */
    public enum TimeType {
        DATE,
        DATE_TIME,
        TIME
    }
}
