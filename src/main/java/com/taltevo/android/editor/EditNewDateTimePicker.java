/*
 * A form field where the user picks a date, a date and time, or a time through the platform picker
 * dialogs, and the choice is shown as text. getView inflates the row once and sets a click
 * handler. The handler hides the keyboard and, by timeType, opens a date dialog, a date dialog
 * followed by a time dialog, or a time dialog. The chosen values are written to the content text
 * as zero-padded strings. getString wraps that text in a PostApprovalFormTextValue and serializes
 * it as JSON, and setText parses it back. Drafts save and restore the raw text under a hash of key
 * and tagName.
 */
package com.taltevo.android.editor;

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
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormTextValue;

import java.util.Calendar;

/**
 * 日期选择器
 */

public class EditNewDateTimePicker extends EditView implements TextWatcher {

    /**
     * Chooses which dialogs open and the text format: DATE gives year-MM-dd, DATE_TIME adds "
     * HH:mm", and TIME gives HH:mm alone.
     */
    public enum TimeType {
        DATE,
        DATE_TIME,
        TIME
    }


    public View mView;
    public TextView mTvTitle;
    public TextView mTvContent;

    public String tag;
    public String tagName;
    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;

    public TimeType timeType;
    /**
     * Holds the value last parsed by setText; getString replaces its text with the shown text
     * before serializing, and keeps any other parsed fields.
     */
    public PostApprovalFormTextValue dto;
    /**
     * Taken once at construction and never updated, so every dialog opens at the moment the field
     * was created, not at the last pick.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * 这个类是EditView 的子类容器
     */
    public EditNewDateTimePicker(int id, String tag, String tagName , String title, String hint, String content, boolean necessary) {
        // Without an explicit type the field picks both date and time.
        this(id, tag, tagName, title, hint, content, necessary, TimeType.DATE_TIME);
    }

    public EditNewDateTimePicker(int id, String tag, String tagName , String title, String hint, String content, boolean necessary, TimeType timeType) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        this.tagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = necessary;
        this.timeType = timeType;
    }

    @Override
    public int getTitleSize() {
        // Needs getView first, since mTvTitle is null until then.
        return mTvTitle.getText().toString().trim().length();
    }

    @Override
    public void setTitleSize(int titleSize) {
        mTvTitle.setMaxEms(titleSize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public String getString() {
        // Before inflation this returns an empty string, not JSON; after it, the shown text is
        // serialized even if blank.
        if (mTvContent != null) {
            if (dto == null) {
                dto = new PostApprovalFormTextValue();
            }
            String content = mTvContent.getText().toString();
            dto.setText(content);
            return GsonHelper.toJson(dto);
        }
        return "";
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        if (mView != null) {
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isEmpty() {
        // A hidden field counts as empty, and a visible one is empty when its text is blank.
        // Unlike the multi-select field, editability plays no part.
        if (mView.getVisibility() == View.VISIBLE) {
            if (Utils.isNullString(mTvContent.getText().toString())) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void saveDraft(String key, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // The slot is the hash of key plus tagName, so fields with the same tagName overwrite
            // each other's drafts.
            draft.put(((key + tagName).hashCode()), mTvContent.getText().toString());
        }
    }

    @Override
    public void useDraft(String key, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // Restores the raw text, which getString wraps again on the next call; a missing entry
            // sets null.
            mTvContent.setText(draft.get(((key + tagName).hashCode())));
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_new_date_time_picker, parent, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);
            mTvTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }
            // The whole row is the tap target, not just the text.
            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // The content takes focus and the keyboard is hidden before a dialog opens, so
                    // the keyboard does not cover it.
                    mTvContent.requestFocus();
                    InputMethodManager im = (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (im != null && im.isActive()) {
                        im.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    // The handler reads timeType on each tap, so setTimeType takes effect on the
                    // next tap.
                    switch (timeType) {
                        case DATE:
                            //显示日期选择器
                            new android.app.DatePickerDialog(mView.getContext(),
                                    new android.app.DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(final DatePicker dp, int year, int month, int dayOfMonth) {
                                            final int selectedYear = year;
                                            final int selectedMonth = month;
                                            final int selectedDay = dayOfMonth;
                                            // DatePicker months are zero-based, hence +1: month 0
                                            // gives "01", and day 9 gives "09".
                                            mTvContent.setText(selectedYear+"-"+formatTime(selectedMonth + 1) + "-" + formatTime(selectedDay));
                                        }
                                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                                    .show();
                            break;
                        case DATE_TIME:
                            //显示日期选择器
                            new android.app.DatePickerDialog(mView.getContext(),
                                    new android.app.DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(final DatePicker dp, int year, int month, int dayOfMonth) {
                                            final int selectedYear = year;
                                            final int selectedMonth = month;
                                            final int selectedDay = dayOfMonth;
                                            // The time dialog follows only while the date picker
                                            // view is still shown; otherwise the date pick is
                                            // dropped and the text stays as it was.
                                            if (dp.isShown()) {
                                                //选择日期后选择时间
                                                new TimePickerDialog(mView.getContext(),
                                                        new TimePickerDialog.OnTimeSetListener() {
                                                            @Override
                                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                                final int selectedHour = hourOfDay;
                                                                final int selectedMinute = minute;
                                                                // Date and time are joined by one space, for example
                                                                // year-MM-dd HH:mm.
                                                                mTvContent.setText(selectedYear+"-"+formatTime(selectedMonth + 1) + "-" + formatTime(selectedDay) + " " + formatTime(selectedHour) + ":" + formatTime(selectedMinute));
                                                            }
                                                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                                            }
                                        }
                                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                                    .show();
                            break;
                        case TIME:
                            // The final true argument sets 24-hour mode, so hourOfDay runs 0–23
                            // and is written as given.
                            new TimePickerDialog(mView.getContext(),
                                    new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                            final int selectedHour = hourOfDay;
                                            final int selectedMinute = minute;
                                            mTvContent.setText(formatTime(selectedHour) + ":" + formatTime(selectedMinute));
                                        }
                                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                            break;
                    }
                }
            });
            // Registers this object as the watcher; its three callbacks do nothing, so edits are
            // read only when getString runs.
            mTvContent.addTextChangedListener(this);
            mView.setVisibility((visibility) ? View.VISIBLE : View.GONE);
        }
        return mView;
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12". Values of 100 and up keep all their
     * digits.
     */
    public static String formatTime(int time) {
        return ((time > 9) ? "" : "0") + time;
    }

    @Override
    public boolean checkValid() {
        // Any required field is checked, whatever its editability; the toast shows the title
        // followed by "必填".
        if (mIsRequire) {
            String text = mTvContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
                return false;
            }
        }

        return true;
    }
    public TextView getContentView() {
        return mTvContent;
    }

    public void setRequire(boolean mIsRequire) {
        this.mIsRequire = mIsRequire;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public void setText(String text) {
        // Null input, or a call before getView, is ignored, and dto keeps its old value.
        if (text == null || mTvContent == null) {
            return;
        }

        // The input is a serialized PostApprovalFormTextValue; the parsed object replaces dto, and
        // malformed JSON makes Gson throw.
        dto = GsonHelper.newGson().fromJson(text, PostApprovalFormTextValue.class);
        // A JSON null, or a value with no text, clears the field instead of showing "null".
        String textString = (dto == null || dto.getText() == null) ? "" : dto.getText();
        mTvContent.setText(textString);
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }
}
