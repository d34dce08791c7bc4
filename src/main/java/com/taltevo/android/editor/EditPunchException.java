/*
 * Shows a read-only summary of an abnormal punch: the date, plus an item made of the punch type
 * and the rule time. The setters must run before the first getView, because getView formats their
 * values into the text views only once, on inflation. getString then builds a
 * ComponentAbnormalPunchValue from the displayed texts plus the stored interval number and punch
 * type, and returns it as JSON. checkValid always returns true, and the draft methods do nothing.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditPunchException extends EditView {
    public static final String KEY_PUNCH_EXCEPTION_DATE = "punch_exception_date";
    public static final String KEY_PUNCH_TYPE = "punch_type";
    public static final String KEY_PUNCH_RULE_TIME = "punch_rule_time";
    public static final String KEY_PUNCH_INTERVAL_NO = "punch_interval_no";

    /**
     * Static formatters with fixed patterns and a Chinese locale; DATE_FORMAT renders the
     * exception date as year-month-day.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public ViewGroup mView;
    public LinearLayout mLlExceptionDate;
    public TextView mTvExceptionStatusTitle;
    public TextView mTvExceptionStatusIsImportant;
    public TextView mTvExceptionStatusDate;
    public LinearLayout mLlExceptionInterval;
    public TextView mTvExceptionIntervalTitle;
    public TextView mTvExceptionIntervalIsImportant;
    public TextView mTvExceptionIntervalPunchType;
    public TextView mTvExceptionIntervalPunchRuleTime;
    public ComponentAbnormalPunchValue dto;

    public String tag;
    /**
     * Epoch milliseconds, passed straight to Date when the view is inflated.
     */
    public long mExceptionDate;
    public PunchType mPunchType;
    /**
     * Milliseconds, handed to PunchUtils.getPreHHMMByMillisecond for display.
     */
    public long mPunchRuleTime;
    public int mPunchIntervalNo;

    public EditPunchException(String tag, String key) {
        super(key);
        this.tag = tag;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> draft) {
    }

    @Override
    public String getString() {
        // A fresh DTO is built on each call. It reads the text views, so getView must have run,
        // and mPunchType must be set because its code is read without a null check.
        dto = new ComponentAbnormalPunchValue();
        dto.setAbnormalDate(mTvExceptionStatusDate.getText().toString());
        // The item is the displayed type and time joined by one space; for example, type text "T"
        // and time "09:00" give "T 09:00".
        dto.setAbnormalItem(mTvExceptionIntervalPunchType.getText().toString() + " " + mTvExceptionIntervalPunchRuleTime.getText().toString());
        dto.setPunchIntervalNo(mPunchIntervalNo);
        dto.setPunchType(mPunchType.getCode());
        return GsonHelper.toJson(dto);
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int getTitleSize() {
        // Returns the longer of the two trimmed title lengths; for example, titles of 4 and 6
        // characters give 6. setTitleSize applies one limit to both titles.
        int i = 0;
        i = Math.max(i, mTvExceptionStatusTitle.getText().toString().trim().length());
        i = Math.max(i, mTvExceptionIntervalTitle.getText().toString().trim().length());
        return i;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if(mView == null){
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_punch_exception, container, false);

            mLlExceptionDate = (LinearLayout) mView.findViewById(R.id.linear_exception_date);
            mTvExceptionStatusTitle = (TextView) mView.findViewById(R.id.tv_exception_status_title);
            mTvExceptionStatusIsImportant = (TextView) mView.findViewById(R.id.tv_exception_status_is_important);
            mTvExceptionStatusDate = (TextView) mView.findViewById(R.id.tv_exception_status_date);


            mLlExceptionInterval = (LinearLayout) mView.findViewById(R.id.linear_exception_interval);
            mTvExceptionIntervalTitle = (TextView) mView.findViewById(R.id.tv_exception_interval_title);
            mTvExceptionIntervalIsImportant = (TextView) mView.findViewById(R.id.tv_exception_interval_is_important);
            mTvExceptionIntervalPunchType = (TextView) mView.findViewById(R.id.tv_exception_interval_punch_type);
            mTvExceptionIntervalPunchRuleTime = (TextView) mView.findViewById(R.id.tv_exception_interval_punch_rule_time);

            // The fields are read only here, so calling a setter after the first getView does not
            // refresh the text.
            mTvExceptionStatusDate.setText(DATE_FORMAT.format(new Date(mExceptionDate)));
            mTvExceptionIntervalPunchType.setText(getPunchTypeString(mPunchType));
            mTvExceptionIntervalPunchRuleTime.setText(PunchUtils.getPreHHMMByMillisecond(mPunchRuleTime));
        }
        return mView;
    }

    public void setText(String value) {

    }

    @Override
    public void setTitleSize(int size) {
        // Both titles get the same ems limit and an end ellipsis.
        mTvExceptionStatusTitle.setMaxEms(size);
        mTvExceptionStatusTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvExceptionIntervalTitle.setMaxEms(size);
        mTvExceptionIntervalTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> draft) {
    }

    public void setExceptionDate(long exceptionDate) {
        this.mExceptionDate = exceptionDate;
    }

    public void setPunchType(PunchType punchType) {
        this.mPunchType = punchType;
    }

    public void setPunchRuleTime(long punchRuleTime) {
        this.mPunchRuleTime = punchRuleTime;
    }

    public void setPunchIntervalNo(int punchIntervalNo) {
        this.mPunchIntervalNo = punchIntervalNo;
    }

    private String getPunchTypeString(PunchType punchType){
        // A null type, or any type other than on duty and off duty, gives an empty label.
        if(punchType != null){
            switch (punchType){
                case OFF_DUTY:
                    return "下班";
                case ON_DUTY:
                    return "上班";
                default:
                    return "";
            }
        }
        return "";
    }
}
