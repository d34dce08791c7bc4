/*
 * An overtime-request field for an approval form, with start and end time rows, a duration field
 * and a hint linking to the attendance rules. Construction reads owner data from the launching
 * activity and requests the rule URL. getView must run before any method that touches views.
 * Picking a time keeps start no later than end. The first valid range asks the server for the
 * duration at once, and later edits show a recount button. A Timer animates a "核算中" hint while
 * loading, the duration picker lets the user override the result, and getString and setText
 * convert the state to and from ComponentOverTimeValue JSON.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.rest.CalculateOverTimeDurationRequest;
import com.taltevo.android.editor.rest.GetUserPunchRuleInfoUrlRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.picker.AskForOvertimeDurationPickerView;
import com.taltevo.android.oa.base.picker.DateTimePickerView;
import com.taltevo.android.oa.base.utils.SoftInputUtils;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.FormatUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentOverTimeValue;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.techpark.punch.CalculateOverTimeDurationCommand;
import com.taltevo.rest.techpark.punch.CalculateOverTimeDurationResponse;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.PunchCalculateOverTimeDurationRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 加班申请
 */
public class EditOvertimeApproval extends EditView {

    public String mSourceType;
    /**
     * Reused by getString on each call, and replaced wholesale by setText when a saved value is
     * loaded.
     */
    public ComponentOverTimeValue overTimeValue;
    public String tag;

    public ViewGroup mView;
    public LinearLayout mLlStartTime;
    public TextView mTvStartTimeTitle;
    public TextView mTvStartTimeContent;
    public LinearLayout mLlEndTime;
    public TextView mTvEndTimeTitle;
    public TextView mTvEndTimeContent;
    public TextView mTvIntervalTimeTitle;
    public TextView mTvIntervalTimeIsImportant;
    public TextView mTvAutomaticCount;
    public TextView mTvRecount;
    public TextView mTvHint;

    public Activity activity;
    public boolean isFirstCount = true;  //true:选择时间后自动计算时长 false:选择时间后显示重新计算
    public ViewGroup windowView;      //根布局 (弹出各个时间选择器需要)
    public DateTimePickerView dateTimePickerView;
    /**
     * Epoch milliseconds of the chosen start; 0 means not chosen yet, and setText also stores 0
     * when a saved string cannot be parsed.
     */
    public long start;
    public long end;
    public long mOwnerId;
    public String mOwnerType;
    public String mOverTimeRuleUrl;
    public AskForOvertimeDurationPickerView durationPickerView;  //加班时长选择器
    /**
     * Comes from the server or from the duration picker. updateRecountUI resets it to 0, so
     * checkValid rejects the form until a new duration is obtained.
     */
    public long mDurationInMinute;
    public String mDurationDisPlay;  //加班时长显示
    /**
     * 0 when the server computed the duration, 1 after the user picked one manually; sent along in
     * getString.
     */
    public byte customEditFlag;

    public int mBlueColor;
    public int mTransparentColor;

    /**
     * Both values are in milliseconds: ONE_MINUTE is 60,000 and ONE_HOUE is 3,600,000.
     */
    public static long ONE_MINUTE = 60 * 1000L;
    public static long ONE_HOUE = 60 * ONE_MINUTE;

    public static final int LOADING = 0;
    public static final int LOAD_SUCCESS = 1;
    /**
     * Read by updateLocationUI. A dot tick that runs after loading has finished finds LOAD_SUCCESS
     * here and changes nothing.
     */
    public int mState;
    public GsonRequest mGsonRequest;

    public Timer mTimer;
    public TimerTask mTimerTask;
    /**
     * Cycles through "", ".", ".." and "..." to animate the loading hint.
     */
    public String mPointStr = "";
    /**
     * Runs on the UI thread via post. Each tick advances the dots one step: "..." wraps back to
     * "", so the hint reads 核算中, 核算中., 核算中.., 核算中... and repeats.
     */
    public Runnable mLocatingRunnable = () -> {
        int length = mPointStr.length();
        if (length == 0) {
            mPointStr = ".";
        } else if (length == 1) {
            mPointStr = "..";
        } else if (length == 2) {
            mPointStr = "...";
        } else {
            mPointStr = "";
        }
        updateLocationUI(mState);
    };

    /**
     * Routes clicks by view id. The time rows take focus and hide the soft keyboard before their
     * picker opens, so the keyboard does not cover it.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.linear_start_time) {
                mTvStartTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mLlStartTime);
                showDatePickerByHourUnit(true);
            } else if (view.getId() == R.id.linear_end_time) {
                mTvEndTimeContent.requestFocus();
                SoftInputUtils.hideSoftInputFromWindow(mLlEndTime);
                showDatePickerByHourUnit(false);
            } else if (view.getId() == R.id.tv_recount) {
                toCalculateOverTimeDuration();
            } else if (view.getId() == R.id.tv_automatic_count) {
                showDurationPicker();
            }
        }
    };

    /**
     * initData starts the rule-URL request here, before any view exists; updateRuleUI tolerates
     * that.
     */
    public EditOvertimeApproval(@NonNull Activity context, String tag, String key) {
        super(key);
        this.activity = context;
        this.tag = tag;
        initData();
    }

    /**
     * 请求加班时长
     */
    private void calculateOverTimeDuration() {
        if (mGsonRequest != null) {
            mGsonRequest.cancel();
        }
        CalculateOverTimeDurationCommand cmd = new CalculateOverTimeDurationCommand();
        cmd.setOrganizationId(mOwnerId);
        cmd.setOverTimeBeginTime(start);
        cmd.setOverTimeEndTime(end);
        RestRequestBase request = new CalculateOverTimeDurationRequest(activity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchCalculateOverTimeDurationRestResponse) {
                    CalculateOverTimeDurationResponse dto = ((PunchCalculateOverTimeDurationRestResponse) response).getResponse();
                    mDurationDisPlay = dto.getDurationDisPlay();
                    // A missing duration is stored as 0, which checkValid later rejects.
                    mDurationInMinute = dto.getDurationInMinute() == null ? 0L : dto.getDurationInMinute();
                    // A server result replaces any manual override, so the flag returns to 0.
                    customEditFlag = 0;
                    updateAutomaticUI(LOAD_SUCCESS);
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                // On failure, the recount button appears and the duration is cleared to 0.
                updateRecountUI();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // QUIT also shows a network-error toast and falls back to the recount button.
                    case QUIT:
                        ToastManager.show(activity, R.string.net_error_wait_retry);
                        updateRecountUI();
                        break;
                    default:
                        break;
                }
            }
        });
        mGsonRequest = request.call();
        RestRequestManager.addRequest(mGsonRequest, this);
    }

    /**
     * Left-pads single-digit values with a zero: 5 gives "05", 12 gives "12".
     */
    public static String formatTime(int time) {
        return (time > 9 ? "" : "0") + time;
    }

    /**
     * Asks for the rule URL using the current time and the device's default time zone id. Errors
     * are ignored, so the hint keeps whatever getView's earlier updateRuleUI call showed.
     */
    private void getUserPunchRuleInfoUrl() {
        GetUserPunchRuleInfoUrlCommand cmd = new GetUserPunchRuleInfoUrlCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setPunchDate(System.currentTimeMillis());
        cmd.setTimeZone(TimeZone.getDefault().getID());
        RestRequestBase request = new GetUserPunchRuleInfoUrlRequest(activity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                if (response instanceof PunchGetUserPunchRuleInfoUrlRestResponse) {
                    GetUserPunchRuleInfoUrlResponse dto = ((PunchGetUserPunchRuleInfoUrlRestResponse) response).getResponse();
                    mOverTimeRuleUrl = dto.getUrl();
                    updateRuleUI();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 获取加班时长
     */
    private String getmOvertimeHour(long mOvertimeDuration) {
        // Converts milliseconds into hours and minutes, dropping seconds. For example, 5,400,000
        // ms gives "1小时30分钟", 3,600,000 gives "1小时", 1,800,000 gives "30分钟", and 0 or a negative
        // value gives "0分钟".
        String mOvertimeHour = "0分钟";
        if (mOvertimeDuration <= 0) {
            //0分钟
        } else if (mOvertimeDuration >= ONE_HOUE) {
            //X小时
            mOvertimeHour = mOvertimeDuration / ONE_HOUE + "小时";
            if (mOvertimeDuration % ONE_HOUE > 0) {
                //X小时X分钟
                long mOvertimeMinute = mOvertimeDuration % ONE_HOUE / ONE_MINUTE;
                mOvertimeHour += mOvertimeMinute + "分钟";
            }
        } else {  //X分钟
            mOvertimeHour = mOvertimeDuration / ONE_MINUTE + "分钟";
        }
        return mOvertimeHour;
    }

    private void initData() {
        Bundle bundle = activity.getIntent().getExtras();
        // Extras are read only for a new form, one whose bundle has no approvalId.
        if (null != bundle && null == bundle.get("approvalId")) {
            mSourceType = bundle.getString("sourceType");
            mOwnerId = bundle.getLong("ownerId", 0L);
            mOwnerType = bundle.getString("ownerType");
        }
        // Empty or missing values fall back to the general-approval source, the current workbench
        // organization, and the organizations owner type.
        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode() : mSourceType;
        mOwnerId = mOwnerId <= 0 ? WorkbenchHelper.getOrgId() : mOwnerId;
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;
        getUserPunchRuleInfoUrl();
    }

    private void initListener() {
        mLlStartTime.setOnClickListener(mildClickListener);
        mLlEndTime.setOnClickListener(mildClickListener);
        mTvRecount.setOnClickListener(mildClickListener);
        mTvAutomaticCount.setOnClickListener(mildClickListener);
    }

    /**
     * Opens the in-app browser route with a title; an empty or null URL does nothing.
     */
    private void openWebViewActivity(String url, String displayName) {
        if (!Utils.isNullString(url)) {
            Router.open(new Route.Builder(activity).path("zl://browser/i").withParam("displayName", displayName).withParam("url", url).build());
        }
    }

    private void parseArgument() {
        // Needs mView's context, so it can only run after inflation in getView.
        mBlueColor = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_099);
        mTransparentColor = ContextCompat.getColor(activity, android.R.color.transparent);
    }

    /**
     * @param isStart true:弹出开始时间选择器 false:弹出结束时间选择器
     */
    private void showDatePickerByHourUnit(final boolean isStart) {
        // Created lazily on first use and attached once to the content root; later calls reuse the
        // same picker and only replace its listener.
        if (dateTimePickerView == null) {
            dateTimePickerView = new DateTimePickerView(activity);
            windowView.addView(dateTimePickerView.getView());
        }
        dateTimePickerView.setOnPositiveClickListener((date, hour, minute) -> {
            // Start of the chosen day plus the picked hour and minute in milliseconds. For
            // example, 18:30 adds 66,600,000 ms.
            long time = DateUtils.getDayMinTimes(date) + hour * 60 * 60 * 1000L + minute * 60 * 1000L;
            String timeStr = DateUtils.getYearMonthDay(date) + " " + FormatUtils.getFormatNum2(hour) + ":" + FormatUtils.getFormatNum2(minute);
            if (isStart) {
                mTvStartTimeContent.setText(timeStr);
                start = time;
                // Clamping keeps start ≤ end. end > 0 skips the clamp while no end has been
                // chosen.
                if (end > 0 && end < start) {  //如果已选过结束时间，且小于开始时间，则结束时间=开始时间
                    mTvEndTimeContent.setText(timeStr);
                    end = start;
                }
            } else {
                mTvEndTimeContent.setText(timeStr);
                end = time;
                // start == 0 means no start was chosen, so the end time is copied into it as well.
                if (start == 0 || start > end) { //如果没选开始时间，或者开始时间大于结束时间，则开始时间=结束时间
                    mTvStartTimeContent.setText(timeStr);
                    start = end;
                }
            }
            // Only the first valid range is calculated automatically. After that, a time change
            // shows the recount button and clears the duration.
            if (isFirstCount) {
                toCalculateOverTimeDuration();
            } else {
                updateRecountUI();
            }
        });
        dateTimePickerView.show();
    }

    /**
     * 显示加班时长选择器
     */
    private void showDurationPicker() {
        // A reused picker is reset to the current duration so it opens on the value shown.
        if (durationPickerView == null) {
            durationPickerView = new AskForOvertimeDurationPickerView(activity, (int) mDurationInMinute);
            windowView.addView(durationPickerView.getView());
        } else {
            durationPickerView.setMinutes((int) mDurationInMinute);
        }
        durationPickerView.setOnPositiveClickListener(minutes -> {
            mDurationInMinute = minutes;
            customEditFlag = 1;
            // For non-negative minutes this equals minutes / 60. For example, 150 gives (210 / 60)
            // - 1 = 2 hours and 150 % 60 = 30 minutes, so the display is "2小时30分钟"; 0 minutes
            // gives an empty display.
            long hours = (mDurationInMinute + 60) / 60 - 1;
            long minute1 = mDurationInMinute % 60;
            mDurationDisPlay = (hours > 0 ? String.format("%1$d小时", hours) : "") +
                    (minute1 > 0 ? String.format("%1$d分钟", minute1) : "");

            updateAutomaticUI(LOAD_SUCCESS);
        });
        durationPickerView.show();
    }

    private void toCalculateOverTimeDuration() {
        // Runs only when both times are set and end is not before start. It clears isFirstCount so
        // that later picks need an explicit recount.
        if (start > 0 && end > 0 && end >= start) {
            isFirstCount = false;
            updateAutomaticUI(LOADING);
            calculateOverTimeDuration();
        }
    }

    /**
     * Both states hide the recount button and show the duration field. LOAD_SUCCESS stops the
     * animation and shows mDurationDisPlay, or an empty string when it is null.
     */
    private void updateAutomaticUI(int state) {
        mState = state;
        if (state == LOAD_SUCCESS) {
            stopTimer();
            mTvAutomaticCount.setText(TextUtils.isEmpty(mDurationDisPlay) ? "" : mDurationDisPlay);
        } else if (state == LOADING) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                // TimerTask runs on the timer's own thread, so the view change is posted to the UI
                // thread. It ticks every 500 ms, and the timer and task are created at most once
                // per loading run.
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mTvAutomaticCount.post(mLocatingRunnable);
                    }
                };
                // Zero delay, so the first dot tick is posted right away.
                mTimer.schedule(mTimerTask, 0, 500);
            }
            // Shows the loading hint at once, without waiting for the first tick.
            updateLocationUI(mState);
        }
        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * The text is cleared because a TextView shows its hint only when its text is empty.
     */
    private void updateLocationUI(int state) {
        if (state == LOADING) {
            mTvAutomaticCount.setText("");
            mTvAutomaticCount.setHint("核算中" + mPointStr);
        }
    }

    /**
     * Both are nulled because a cancelled java.util.Timer cannot schedule again; the next LOADING
     * state then builds a fresh timer and task.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
    }

    /**
     * Stops any loading animation and zeroes the duration, so the form cannot pass checkValid
     * until the user recounts or picks a duration.
     */
    private void updateRecountUI() {
        stopTimer();
        mDurationInMinute = 0;
        mTvRecount.setVisibility(View.VISIBLE);
        mTvAutomaticCount.setVisibility(View.GONE);
    }

    /**
     * The rule request can finish before getView inflates mTvHint. In that case this returns
     * early, and getView calls it again after inflation.
     */
    private void updateRuleUI() {
        if (mTvHint == null || activity == null) {
            return;
        }
        // Draws the link in mBlueColor with no underline. mBlueColor is set by parseArgument,
        // which getView runs before the first updateRuleUI that gets past the null check.
        ClickableSpan go_to_check = new ClickableSpan() {
            public void onClick(View view) {
                openWebViewActivity(mOverTimeRuleUrl, "考勤规则");
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(mBlueColor);
                ds.setUnderlineText(false);
            }
        };

        SpanUtils spanUtils = new SpanUtils();
        // A known rule URL shows a clickable "查看规则". Otherwise a warning says the administrator
        // has set no attendance rule, so the request cannot take effect.
        if (!Utils.isNullString(mOverTimeRuleUrl)) {
            spanUtils.append("查看规则").setClickSpan(go_to_check);
        } else {
            spanUtils.append("管理员未设置你的考勤规则，申请无法生效。");
        }

        mTvHint.setClickable(true);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press highlight on the span.
        mTvHint.setMovementMethod(LinkMovementMethod.getInstance());
        mTvHint.setHighlightColor(mTransparentColor);
        mTvHint.setText(spanUtils.create());
    }

    @Override
    public boolean checkValid() {
        if (TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvStartTimeTitle.getText() + "必填");
            return false;
        }
        if (TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvEndTimeTitle.getText() + "必填");
            return false;
        }
        if (mDurationInMinute <= 0) {
            ToastManager.showToastShort(ModuleApplication.getContext(), "加班时长不能为0");
            return false;
        }
        return true;
    }

    @Override
    public void saveDraft(String presentation, SparseArray<String> draftArray) {

    }

    @Override
    public void useDraft(String presentation, SparseArray<String> draftArray) {

    }

    /**
     * Collects the displayed start and end strings plus the duration, display text and edit flag,
     * then serializes them with GsonHelper.
     */
    @Override
    public String getString() {
        if (overTimeValue == null) {
            overTimeValue = new ComponentOverTimeValue();
        }
        String startTime = mTvStartTimeContent.getText().toString().trim();
        String endTime = mTvEndTimeContent.getText().toString().trim();
        overTimeValue.setStartTime(startTime);
        overTimeValue.setEndTime(endTime);
        overTimeValue.setDurationInMinute(mDurationInMinute);
        overTimeValue.setDurationDisPlay(mDurationDisPlay);
        overTimeValue.setCustomEditFlag(customEditFlag);
        return GsonHelper.toJson(overTimeValue);
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the length of the longest trimmed title among start, end and duration. For example,
     * titles of 4, 4 and 4 characters give 4, and all empty gives 0.
     */
    @Override
    public int getTitleSize() {
        int s1 = mTvStartTimeTitle.getText().toString().trim().length();
        int s2 = mTvEndTimeTitle.getText().toString().trim().length();
        int s3 = mTvIntervalTimeTitle.getText().toString().trim().length();
        int size = 0;
        if (s1 > 0) {
            size = s1;
        }
        if (s2 > size) {
            size = s2;
        }
        if (s3 > size) {
            size = s3;
        }
        return size;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (mView == null) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_overtime_approval, container, false);
            mLlStartTime = (LinearLayout) mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);
            mTvIntervalTimeTitle = (TextView) mView.findViewById(R.id.tv_interval_time_title);
            mTvIntervalTimeIsImportant = (TextView) mView.findViewById(R.id.tv_interval_time_is_important);
            mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
            mTvAutomaticCount = (TextView) mView.findViewById(R.id.tv_automatic_count);
            mTvRecount = (TextView) mView.findViewById(R.id.tv_recount);
            // The activity's content root, where both pickers attach their views.
            windowView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

            // The hint is shown, and the duration title is fixed to "加班时长" with its marker text
            // cleared.
            setHintVisibility(true);
            mTvIntervalTimeTitle.setText("加班时长");
            mTvIntervalTimeIsImportant.setText("");
            parseArgument();
            initListener();
            updateRuleUI();
        }
        return mView;
    }

    /**
     * Hides only the date-time picker; the duration picker is left as it is.
     */
    public void hide() {
        if (dateTimePickerView != null) {
            dateTimePickerView.hide();
        }
    }

    /**
     * The duration is not considered: a hidden view, or both time fields empty, counts as empty.
     */
    @Override
    public boolean isEmpty() {
        //不可见或都为空，true；否则，false;
        boolean startTimeFlag = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean endTimeFlag = Utils.isNullString(mTvEndTimeContent.getText().toString());
        return mView.getVisibility() != View.VISIBLE || (startTimeFlag && endTimeFlag);
    }

    /**
     * False when the date-time picker has never been created.
     */
    public boolean isShow() {
        return dateTimePickerView != null ? dateTimePickerView.isShow() : false;
    }

    /**
     * Only the two time rows change clickability; the duration and recount views keep their
     * listeners. When disabled, the row arrows are removed together with their padding.
     */
    public void setEditable(boolean editable) {
        mLlStartTime.setClickable(editable);
        mLlEndTime.setClickable(editable);
        if (!editable) {
            //remove drawable
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);
        }
    }

    public void setHintVisibility(boolean visibility) {
        if (mTvHint == null) {
            return;
        }
        if (visibility) {
            mTvHint.setVisibility(View.VISIBLE);
        } else {
            mTvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Restores a saved value and needs getView to have run. Null duration and flag become 0, and a
     * blank or unparseable time leaves start or end at 0, so automatic calculation waits for a new
     * pick.
     */
    public void setText(String content) {
        overTimeValue = GsonHelper.fromJson(content, ComponentOverTimeValue.class);
        String startTimeStr = overTimeValue.getStartTime();
        String endTimeStr = overTimeValue.getEndTime();
        Long durationInMinute = overTimeValue.getDurationInMinute();
        mDurationDisPlay = overTimeValue.getDurationDisPlay();
        mDurationInMinute = durationInMinute == null ? 0 : durationInMinute;
        customEditFlag = overTimeValue.getCustomEditFlag() == null ? 0 : overTimeValue.getCustomEditFlag();

        if (Utils.isNullString(startTimeStr)) {
            start = 0;
            startTimeStr = "";
        } else {
            Date date = DateUtils.changeString2DateDetail(startTimeStr);
            start = date == null ? 0 : date.getTime();
        }
        if (Utils.isNullString(endTimeStr)) {
            end = 0L;
            endTimeStr = "";
        } else {
            Date date = DateUtils.changeString2DateDetail(endTimeStr);
            end = date == null ? 0 : date.getTime();
        }

        mTvStartTimeContent.setText(startTimeStr);
        mTvEndTimeContent.setText(endTimeStr);
        // Shows the restored duration as finished, stopping any running loading animation.
        updateAutomaticUI(LOAD_SUCCESS);
    }

    @Override
    public void setTitleSize(int size) {
        mTvStartTimeTitle.setMaxEms(size);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvEndTimeTitle.setMaxEms(size);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvIntervalTimeTitle.setMaxEms(size);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
