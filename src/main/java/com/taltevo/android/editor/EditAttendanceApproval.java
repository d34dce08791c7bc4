/*
 * Builds one approval-form item with a start time, an end time and a duration in days, and
 * converts it to and from a JSON value whose class depends on aprovalType. getView inflates the
 * layout once and wires the time pickers and the duration-field watchers. checkValid, getString,
 * isEmpty, setText and the other view-touching methods need getView to have run first. Each time
 * chosen through showDateTimePicker updates both the shown text and the millisecond fields start
 * and end, and each pick keeps start no later than end when both are set. checkValid, getString
 * and isEmpty read the texts back, while setText fills them from a saved JSON value and rebuilds
 * start and end.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.base.picker.DateTimePickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.enterpriseApproval.ComponentBusinessTripValue;
import com.taltevo.rest.enterpriseApproval.ComponentGoOutValue;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 考勤审批的起止时间与时长编辑项
 */
public class EditAttendanceApproval extends EditView {

    /**
     * Requested visibility of the hint line; it is kept here so that a call made before getView
     * still takes effect when the view is built.
     */
    public  boolean isShow = true;

    /**
     * Chosen times in epoch milliseconds, with 0 meaning unset; they are written by the picker and
     * by setText.
     */
    public long start;
    public long end;
    /**
     * Root of the inflated layout; it stays null until getView, which also uses it as its
     * build-once guard.
     */
    public ViewGroup mView;

    public LinearLayout mLlStartTime;
    public TextView mTvStartTimeTitle;
    public TextView mTvStartTimeIsImportant;
    public TextView mTvStartTimeContent;

    public LinearLayout mLlEndTime;
    public TextView mTvEndTimeTitle;
    public TextView mTvEndTimeIsImportant;
    public TextView mTvEndTimeContent;

    public LinearLayout mLlIntervalTime;
    public TextView mTvIntervalTimeTitle;
    public TextView mTvIntervalTimeIsImportant;
    public android.widget.EditText mEtIntervalDayContent;
    public TextView mTvIntervalTimeDay;
    public TextView mTvHint;
    public Activity activity;
    /**
     * The activity's content view; the date-time picker's view is attached to it on first use.
     */
    public ViewGroup windowView;
    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
    /**
     * Created lazily by showDateTimePicker and reused for both start and end choices.
     */
    public DateTimePickerView dateTimePickerView;
    public String tag;
    /**
     * 1 is overtime, 2 business trip and 3 going out; any other value falls to the leave value in
     * getString and setText, and 4 only changes the duration title.
     */
    public int aprovalType;
    /**
     * When false, checkValid accepts any content, including blank rows.
     */
    public boolean isRequire;

    public static final long TIME_DAY = 24 * 60 * 60;
    public final static long TIME_HOUR = 60 * 60;

    public EditAttendanceApproval(@NonNull Activity activity, String tag, String tagName,int aprovalType, boolean isRequire) {
        super(tagName);
        this.activity = activity;
        this.tag = tag;
        this.aprovalType = aprovalType;
        this.isRequire = isRequire;
    }
    /**
     * Limits the typed duration to at most three integer digits and three decimals, and returns a
     * possibly shortened copy that the watcher writes back. A leading point gets a zero and is cut
     * to five characters, so ".12345" becomes "0.123". Integer text is cut to three characters and
     * reparsed, so "0012" gives "001" and then "1".
     */
    private String formatDay(String content) {
        int point = content.indexOf(".");
        if (content.startsWith(".")) {
            content = "0" + content;
            if (content.length() > 5) {
                content = content.substring(0, 5);
            }
        } else if (point < 0) {
            if (content.length() > 3) {
                content = content.substring(0, 3);
            }
            if(!Utils.isNullString(content)){
                double d = Double.parseDouble(content);
                DecimalFormat decimalFormat = new DecimalFormat("#0");
                content = decimalFormat.format(d);
            }
        } else {
            // With more than three decimals, the value is rounded to four with the pattern and
            // then cut right after the third, so "1.23456" becomes "1.2346" and then "1.234".
            if (content.length() - point > 4) {
                double d = Double.parseDouble(content);
                DecimalFormat decimalFormat = new DecimalFormat("#0.000#");
                content = decimalFormat.format(d);
                if (point + 4 > content.length()) {
                    content = content.substring(0, content.length());
                } else {
                    content = content.substring(0, point + 4);
                }
            }
            // More than three digits before the point keeps only the last three, so "12345.6"
            // becomes "345.6".
            if (point > 3) {
                content = content.substring(point - 3, content.length());
            }
        }
        return content;
    }

    private void initListener() {

        // Each row requests focus on its time text and hides the soft keyboard before the picker
        // opens.
        mLlStartTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mTvStartTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mView);
                showDateTimePicker(true);
            }
        });

        mLlEndTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mTvEndTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mView);
                showDateTimePicker(false);
            }
        });


    }

    /**
     * Relies on windowView set in getView. The confirm listener is replaced on each call, so the
     * isStartTime captured by the latest call decides which field the next confirmation writes.
     */
    private void showDateTimePicker(final boolean isStartTime) {
        if (dateTimePickerView == null) {
            dateTimePickerView = new DateTimePickerView(activity);
            windowView.addView(dateTimePickerView.getView());
        }
        dateTimePickerView.setOnPositiveClickListener((dayTime, hour, minute) -> {

            StringBuilder sb = new StringBuilder();

            sb.append(DateUtils.getYearMonthDay(dayTime)).append(" ")
                    .append(FormatUtils.getFormatNum2(hour)).append(":")
                    .append(FormatUtils.getFormatNum2(minute));

            // Adds the chosen hour and minute in milliseconds to the start of the chosen day; for
            // example, 09:30 adds 9*3,600,000 + 30*60,000 = 34,200,000.
            long timestamp = DateUtils.getDayMinTimes(dayTime) + hour * 60 * 60 * 1000L + minute * 60 * 1000L;
            if (isStartTime) {
                mTvStartTimeContent.setText(sb.toString());
                start = timestamp;
                // A new start later than an existing end pulls the end up to the same moment and
                // text; an unset end (0) is left alone.
                if (end > 0 && end < start) {
                    mTvEndTimeContent.setText(sb.toString());
                    end = start;
                }
            } else {
                mTvEndTimeContent.setText(sb.toString());
                end = timestamp;
                // An unset start, or one after the new end, is set equal to the end.
                if (start == 0 || start > end) {
                    mTvStartTimeContent.setText(sb.toString());
                    start = end;
                }
            }

        });
        dateTimePickerView.show();
    }

    /**
     * Checks, in order, the start text, the end text, the duration text and then a positive
     * duration. The first failure shows a toast built from that row's title and returns false.
     */
    @Override
    public boolean checkValid() {

        if (isRequire) {
            if (TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvStartTimeTitle.getText() + "必填");
                return false;
            }

            if (TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvEndTimeTitle.getText() + "必填");
                return false;
            }
            if (TextUtils.isEmpty(mEtIntervalDayContent.getText().toString().trim())) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvIntervalTimeTitle.getText() + "必填");
                return false;
            }
            if (Double.valueOf(mEtIntervalDayContent.getText().toString().trim()) <= 0) {
                ToastManager.showToastShort(ModuleApplication.getContext(), mTvIntervalTimeTitle.getText() + "不能为0");
                return false;
            }

        }

        return true;
    }

    /**
     * Serializes the trimmed time texts and the duration as JSON through the value class picked by
     * aprovalType. An empty duration is sent as null rather than 0.
     */
    @Override
    public String getString() {

        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        String eintervalDayContent = mEtIntervalDayContent.getText().toString();
        Double intervalDayValue = Utils.isNullString(eintervalDayContent) ? null : Double.valueOf(eintervalDayContent);
        String valueJson = "";
        switch (aprovalType) {
            //加班
            case 1:
                ComponentOverTimeValue overTimeValue = new ComponentOverTimeValue();
                overTimeValue.setStartTime(startTime);
                overTimeValue.setEndTime(endTime);
                overTimeValue.setDuration(intervalDayValue);
                valueJson = GsonHelper.toJson(overTimeValue);

                break;
            //出差
            case 2:
                ComponentBusinessTripValue businessTripValue = new ComponentBusinessTripValue();
                businessTripValue.setStartTime(startTime);
                businessTripValue.setEndTime(endTime);
                businessTripValue.setDuration(intervalDayValue);

                valueJson = GsonHelper.toJson(businessTripValue);
                break;
            //外出
            case 3:
                ComponentGoOutValue goOutValue = new ComponentGoOutValue();
                goOutValue.setStartTime(startTime);
                goOutValue.setEndTime(endTime);
                goOutValue.setDuration(intervalDayValue);
                valueJson = GsonHelper.toJson(goOutValue);
                break;
            default:
                ComponentAskForLeaveValue askForLeaveValue = new ComponentAskForLeaveValue();
                askForLeaveValue.setStartTime(startTime);
                askForLeaveValue.setEndTime(endTime);
                askForLeaveValue.setDuration(intervalDayValue);
                valueJson = GsonHelper.toJson(askForLeaveValue);
                break;
        }


        return valueJson;

    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the longest trimmed title length among the three rows, for use with setTitleSize;
     * for example, title lengths 4, 4 and 5 give 5.
     */
    @Override
    public int getTitleSize() {
        int startSize = mTvStartTimeTitle.getText().toString().trim().length();
        int endSize = mTvEndTimeTitle.getText().toString().trim().length();
        int intervalDaySize = mTvIntervalTimeTitle.getText().toString().trim().length();
        int maxSize = startSize > 0 ? startSize : 0;
        if (endSize > maxSize) {
            maxSize = endSize;
        }
        if (intervalDaySize > maxSize) {
            maxSize = intervalDaySize;
        }
        return maxSize;
    }

    /**
     * Inflates and wires the views only on the first call and returns the cached root afterwards,
     * so each listener is added once.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        if(mView==null) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_attendance_approval, viewGroup, false);
            mLlStartTime = (LinearLayout) mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeIsImportant = (TextView) mView.findViewById(R.id.tv_start_time_is_important);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeIsImportant = (TextView) mView.findViewById(R.id.tv_end_time_is_important);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);
            mLlIntervalTime = (LinearLayout) mView.findViewById(R.id.linear_interval_time);
            mTvIntervalTimeTitle = (TextView) mView.findViewById(R.id.tv_interval_time_title);
            mTvIntervalTimeIsImportant = (TextView) mView.findViewById(R.id.tv_interval_time_is_important);
            mEtIntervalDayContent = (android.widget.EditText) mView.findViewById(R.id.et_edit_text_interval_day_content);
            mTvIntervalTimeDay = (TextView) mView.findViewById(R.id.tv_interval_time_day);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            windowView = (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content);

            initListener();
            // Applies any hint visibility that was set before the view existed.
            setHintVisibility(isShow);

            // For 4 and any other type not listed, the hint keeps the text from the layout and
            // only the duration title changes.
            switch (aprovalType) {
                //加班
                case 1:
                    mTvIntervalTimeTitle.setText("加班时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，加班4小时，则时长为 4/8=0.5天。");
                    break;
                //出差
                case 2:
                    mTvIntervalTimeTitle.setText("出差时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，出差4小时，则时长为 4/8=0.5天。");
                    break;
                //外出
                case 3:
                    mTvIntervalTimeTitle.setText("外出时长");
                    mTvHint.setText("请按实际情况填写时长。例：上班时长8小时，外出4小时，则时长为 4/8=0.5天。");
                    break;
                case 4:
                    mTvIntervalTimeTitle.setText("销假时长");
                    break;
                default:
                    mTvIntervalTimeTitle.setText("请假时长");
                    break;
            }
            // Each change to the start or end text clears any error marker left on that field.
            mTvStartTimeContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mTvStartTimeContent.setError(null);
                }
            });
            mTvEndTimeContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mTvEndTimeContent.setError(null);
                }
            });

            mEtIntervalDayContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Rewrites the text only when formatDay changed it. The nested setText
                    // re-enters this method, where already formatted text comes back unchanged,
                    // and the cursor is then moved to the end.
                    String content = formatDay(s.toString());
                    if (!s.toString().equals(content)) {
                        mEtIntervalDayContent.setText(content);
                        Editable editable = mEtIntervalDayContent.getText();
                        int newLen = editable.length();
                        mEtIntervalDayContent.setSelection(newLen);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mEtIntervalDayContent.setError(null);
                }
            });

            // On losing focus, a non-empty duration is padded to three decimals, so "0.5" becomes
            // "0.500". setText runs only on a change, and the new text still passes through the
            // watcher above.
            mEtIntervalDayContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String content = mEtIntervalDayContent.getText().toString();
                        if(!Utils.isNullString(content)){
                            double d = Double.parseDouble(content);
                            DecimalFormat decimalFormat = new DecimalFormat("#0.000");
                            content = decimalFormat.format(d);
                        }
                        if (!mEtIntervalDayContent.getText().toString().equals(content)) {
                            mEtIntervalDayContent.setText(content);
                        }
                    }
                }
            });
        }
        return mView;
    }

    /**
     * Counts a hidden item as empty, as well as one whose three texts are all blank; a single
     * filled text makes a visible item non-empty. It reads mView, so getView must have run.
     */
    @Override
    public boolean isEmpty() {
        boolean isStart = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean isEnd = Utils.isNullString(mTvEndTimeContent.getText().toString());
        boolean isDay = Utils.isNullString(mEtIntervalDayContent.getText().toString());
        if(mView.getVisibility()!=View.VISIBLE || (isStart  && isEnd &&  isDay)){
             return true;
        }
        return false;
    }

    /**
     * Turns picking and typing on or off. When off, the compound drawables on both time texts are
     * removed, and a later call with true does not put them back.
     */
    public void setEditable(boolean isEditable) {
        mLlStartTime.setClickable(isEditable);
        mLlEndTime.setClickable(isEditable);
        mEtIntervalDayContent.setFocusable(isEditable);
        mEtIntervalDayContent.setFocusableInTouchMode(isEditable);
        if (!isEditable) {
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);
        }
    }

    /**
     *
     * @param isShow
     * 设置输入框下面的提示文字显显示隐藏
     */
    public void setHintVisibility(boolean isShow){
        // Before getView only the flag is stored, and getView applies it.
        this.isShow = isShow;
        if(mTvHint==null) {
            return;
        }
        if(isShow){
            mTvHint.setVisibility(View.VISIBLE);
        }else {
            mTvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Drafts are not kept for this item, so both draft hooks do nothing.
     */
    @Override
    public void useDraft(String s, SparseArray<String> sparseArray) {

    }

    @Override
    public void saveDraft(String s, SparseArray<String> sparseArray) {
    }

    /**
     * Parses value with the same type mapping as getString. start and end are rebuilt from the
     * text, so the first picker choice follows the loaded values.
     */
    public void setText(String value) {


        // These keep the raw strings from the JSON so that start and end can be rebuilt after the
        // switch; the views must already exist.
        String startTime = "";
        String endTime = "";

        switch (aprovalType) {
            //加班
            case 1:
                ComponentOverTimeValue componentOverTimeValue = GsonHelper.fromJson(value, ComponentOverTimeValue.class);
                startTime = componentOverTimeValue.getStartTime();
                endTime = componentOverTimeValue.getEndTime();
                mTvStartTimeContent.setText(componentOverTimeValue.getStartTime());
                mTvEndTimeContent.setText(componentOverTimeValue.getEndTime());
                // The duration is written through String.valueOf, so 0.5 gives "0.5", and it then
                // passes through the formatDay watcher.
                mEtIntervalDayContent.setText((componentOverTimeValue.getDuration() == null) ? "" : String.valueOf(componentOverTimeValue.getDuration()));
                break;
            //出差
            case 2:
                ComponentBusinessTripValue componentBusinessTripValue = GsonHelper.fromJson(value, ComponentBusinessTripValue.class);
                startTime = componentBusinessTripValue.getStartTime();
                endTime = componentBusinessTripValue.getEndTime();
                mTvStartTimeContent.setText(componentBusinessTripValue.getStartTime());
                mTvEndTimeContent.setText(componentBusinessTripValue.getEndTime());
                mEtIntervalDayContent.setText((componentBusinessTripValue.getDuration() == null) ? "" : String.valueOf(componentBusinessTripValue.getDuration()));
                break;
            //外出
            case 3:
                ComponentGoOutValue componentGoOutValue = GsonHelper.fromJson(value, ComponentGoOutValue.class);
                startTime = componentGoOutValue.getStartTime();
                endTime = componentGoOutValue.getEndTime();
                mTvStartTimeContent.setText(componentGoOutValue.getStartTime());
                mTvEndTimeContent.setText(componentGoOutValue.getEndTime());
                mEtIntervalDayContent.setText((componentGoOutValue.getDuration() == null) ? "" : String.valueOf(componentGoOutValue.getDuration()));
                break;
            default:
                ComponentAskForLeaveValue goAskForLeaveValue = GsonHelper.fromJson(value, ComponentAskForLeaveValue.class);
                startTime = goAskForLeaveValue.getStartTime();
                endTime = goAskForLeaveValue.getEndTime();
                mTvStartTimeContent.setText(goAskForLeaveValue.getStartTime());
                mTvEndTimeContent.setText(goAskForLeaveValue.getEndTime());
                mEtIntervalDayContent.setText((goAskForLeaveValue.getDuration() == null) ? "" : String.valueOf(goAskForLeaveValue.getDuration()));
                break;
        }
        // A blank string, or one that DateUtils.changeString2DateDetail2 cannot parse, leaves the
        // field at 0, which the picker treats as unset.
        if (Utils.isNullString(startTime)) {
            start = 0;
        } else {
            start = (DateUtils.changeString2DateDetail2(startTime)) != null ? DateUtils.changeString2DateDetail2(startTime).getTime() : 0;
        }
        if (Utils.isNullString(endTime)) {
            end = 0;
            endTime = "";
        } else {
            end = (DateUtils.changeString2DateDetail2(endTime)) != null ? DateUtils.changeString2DateDetail2(endTime).getTime() : 0;
        }
        // Both texts are written again from the local strings; a blank end was turned into an
        // empty string above.
        mTvStartTimeContent.setText(startTime);
        mTvEndTimeContent.setText(endTime);

    }

    /**
     * Pads a value below 10 with one zero; for example, 7 gives "07" and 12 gives "12".
     */
    public static String formatTime(int time) {
        return time > 9 ? "" + time : "0" + time;
    }

    /**
     * Caps each title at titleSize ems and ends longer titles with an ellipsis; the views must
     * already exist.
     */
    @Override
    public void setTitleSize(int titleSize) {
        mTvStartTimeTitle.setMaxEms(titleSize);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvEndTimeTitle.setMaxEms(titleSize);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvIntervalTimeTitle.setMaxEms(titleSize);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
