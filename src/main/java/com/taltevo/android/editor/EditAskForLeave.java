/*
 * Implements the ask-for-leave form field: the user picks a leave category, then a start and end
 * time, and the server works out the leave duration. The constructor resolves the owner from the
 * intent and starts two requests, one for the categories and one for the calibration-rule link.
 * Their results are stored in fields and applied whenever the view exists, whether it is created
 * before or after they arrive. Picking times fills start and end, and triggers a duration request
 * on the first pick; later edits switch to a manual "再算一次" button instead. getString serialises
 * the choice with durations in days, and setText/setValue rebuilds it from that JSON.
 */
package com.taltevo.android.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.editor.rest.CalculateAskForLeaveDurationRequest;
import com.taltevo.android.editor.rest.GetAdjustRuleUrlRequest;
import com.taltevo.android.editor.rest.ListApprovalCategoriesRequest;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.base.picker.AskForLeaveDayPickerView;
import com.taltevo.android.oa.base.picker.AskForLeaveHourPickerView;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.picker.PickerView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalCategoryDTO;
import com.taltevo.rest.approval.ApprovalCategoryReminderFlag;
import com.taltevo.rest.approval.ApprovalCategoryTimeUnit;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.enterpriseApproval.ComponentAskForLeaveValue;
import com.taltevo.rest.general_approval.GeneralFormSourceType;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationCommand;
import com.taltevo.rest.techpark.punch.CalculateAskForLeaveDurationResponse;
import com.taltevo.rest.techpark.punch.GetAdjustRuleUrlResponse;
import com.taltevo.rest.techpark.punch.ListApprovalCategoriesCommand;
import com.taltevo.rest.techpark.punch.PunchCalculateAskForLeaveDurationRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetAdjustRuleUrlRestResponse;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;
import com.taltevo.rest.techpark.punch.admin.ListApprovalCategoriesResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 请假组件，单一组件的切换为，选择 小时 or 天，从而显示隐藏相应的界面
 */
public class EditAskForLeave extends EditView {

    public static final String TAG = "EditAskForLeave";

    /** 标识是否为小时 */
    public boolean isHourUnit;

    /**
     * Category last applied by updateUI; checkValid reads its balance flag and remaining count,
     * and null skips the balance check.
     */
    public ApprovalCategoryDTO approvalCategoryDTO;

    public TextView mTvLeaveBalanceDes;
    public LinearLayout mllLeaveBalanceDes;

    /**
     * Source-only marker for the status field; it declares no members, so it constrains nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{

    }

    /**
     * Values held in status. The global-layout listener in autoScrollView returns at once while
     * status equals UNDONE.
     */
    public static final int UNDONE = 0;
    public static final int LOADING = 0;
    public static final int LOAD_SUCCESS = 1;
    //标记是否做过layout
    @Status
    public int status;
    /**
     * Further status values read by the layout listener: UNFOCAUSE resets status to UNDONE before
     * scrolling, and UNSCROLL restores lastStatus and skips the scroll.
     */
    public static final int FOCAUSE = 1;
    public static final int UNFOCAUSE = 2;
    public static final int UNSCROLL = 3;
    //标记上一次GlobalLayout时的状态
    public int lastStatus;
    //标记布局向上滚动的距离
    public int scrollToPosition = 0;

    /**
     * View references are null until getView inflates the layout, so methods that touch them
     * assume getView has already run.
     */
    public TextView mTvTitle, mTvContent, mTvAutomaticCount, mTvRecount, mTvRuleDetail, mTvIntervalTimeTitle;
    public TextView mTvStartTimeTitle, mTvStartTimeContent, mTvEndTimeTitle, mTvEndTimeContent;
    public LinearLayout mLlStartTime, mLlEndTime;
    public LinearLayout mllPicker,mllSelectDate;
    public View mView;
    public String mSourceType;
    public long mOwnerId;
    public String mOwnerType;
    public Activity activity;

    public ViewGroup windowView;
    public PickerView mPickerView;
    public AskForLeaveHourPickerView askForLeaveHourPickerView;
    public AskForLeaveDayPickerView askForLeaveDayPickerView;
    public ComponentAskForLeaveValue askForLeaveValue;
    /**
     * Maps category name to category id; filled from the category list and from setValue, and read
     * by getString to attach restId to the chosen name.
     */
    public HashMap<String, Long> mRestMap = new HashMap<>();

    /** 经历时长，可能为0.5、1.0、1.5...的小时或天，后端计算填值 */
    public double mDuration;
    /** 后端返回的时长显示字符串，前端与单位拼接后显示 */
    public String mDurationDisplay;
    /**
     * Chosen start and end as epoch milliseconds, 0 while unset; the picker callbacks keep start
     * not later than end once both are set.
     */
    public long start;
    public long end;

    /**
     * Drive the "核算中" dot animation; both are created while a duration request runs and are
     * cleared by stopTimer.
     */
    public TimerTask mTimerTask;
    public Timer mTimer;

    /**
     * Duration display state passed to updateAutomaticUI: 0 while calculating, 1 once a result is
     * shown.
     */
    public int mState;
    /**
     * Parallel lists: index i of mAskForLeaveTypeList is the picker label for categoryList.get(i),
     * which lets the picker index pick the DTO directly.
     */
    public List<ApprovalCategoryDTO> categoryList;
    public List<String> mAskForLeaveTypeList;

    public String tag;


    /**
     * Both links are filled by requests; an empty value hides the rule link and makes the balance
     * line plain text.
     */
    public String mLeaveRuleDetailUrl;
    public String mLeavelBalanceUrl;

    /**
     * initData must run first because listApprovalCategories sends mOwnerId and mOwnerType. Both
     * requests may finish before getView, so their callbacks only store results unless the views
     * exist.
     */
    public EditAskForLeave(Activity activity, String tag, String title) {
        super(title);
        this.activity = activity;
        this.tag = tag;
        initData();
        listApprovalCategories();
        getAdjustRuleUrlRequest();
    }

    /**
     * Intent extras are used only when there is no "approvalId" extra; each value that stays empty
     * or non-positive then falls back to the general-approval source, the current organization id
     * and the organization entity type.
     */
    private void initData() {
        Bundle bundle = activity.getIntent().getExtras();
        if(null != bundle && bundle.get("approvalId") == null){
            mSourceType = bundle.getString("sourceType");
            mOwnerId = bundle.getLong("ownerId", 0);
            mOwnerType = bundle.getString("ownerType");
        }

        mSourceType = TextUtils.isEmpty(mSourceType) ? GeneralFormSourceType.GENERAL_APPROVE.getCode() : mSourceType;
        mOwnerId = mOwnerId > 0 ? mOwnerId : WorkbenchHelper.getOrgId();
        mOwnerType = TextUtils.isEmpty(mOwnerType) ? EntityType.ORGANIZATIONS.getCode() : mOwnerType;

    }

    /**
     * One listener for all clickable rows. Each branch first moves focus to the row's text and
     * hides the keyboard, then opens the matching picker or page.
     */
    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.ll_topic_editer_picker_input){
                mTvContent.requestFocus();
                closeKeyboard(mllPicker);
                mPickerView.show();
            }else if (v.getId() == R.id.linear_start_time){
                mTvStartTimeContent.requestFocus();
                closeKeyboard(mLlStartTime);
                // The category's time unit chooses the picker: half-hour steps for hours,
                // morning/afternoon halves for days.
                if(isHourUnit) {
                    showDatePickerByHourUnit(true);
                } else {
                    showDatePickerByDayUnit(true);
                }
            }else if (v.getId() == R.id.linear_end_time){
                mTvEndTimeContent.requestFocus();
                closeKeyboard(mLlEndTime);
                if(isHourUnit) {
                    showDatePickerByHourUnit(false);
                } else {
                    showDatePickerByDayUnit(false);
                }
            } else if(v.getId() == R.id.tv_leave_rule_detail) {
                openWebViewActivity(mLeaveRuleDetailUrl, "自动校准规则");
            } else if(v.getId() == R.id.tv_recount) {
                toCalculateOverTimeDuration();
            }
        }
    };

    /** 是否为首次核算，首次选择时间后自动核算，之后需点击再算一次 */
    public boolean isFirstCount = true;
    /**
     * Holds zero to three dots; each run of mLocatingRunnable moves it one step, so "" → "." →
     * ".." → "..." → "" repeats while calculating.
     */
    public String mPointStr = "";
    /**
     * Posted to the UI thread every 500 ms by the timer task; the dot count cycles through four
     * states, so the hint repeats every 2 s.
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
     * Only state 0 draws the loading hint; the text is cleared so the hint is visible.
     */
    private void updateLocationUI(int state) {

        if (state == 0) {
            mTvAutomaticCount.setText("");
            mTvAutomaticCount.setHint("核算中" + mPointStr);
        }
    }

    /**
     * Calculates only when both times are set and end is not earlier than start. It clears
     * isFirstCount, so later picks show the recount button instead of calculating again.
     */
    private void toCalculateOverTimeDuration() {
        if(start > 0 && end > 0 && end >= start) {
            isFirstCount = false;
            updateAutomaticUI(0);
            calculateOverTimeDuration();
        }
    }

    /**
     * Adds a listener that runs on every layout of root. After a 200 ms delay it checks whether
     * the keyboard covers the screen and scrolls root so that scrollToView can be seen.
     */
    private void autoScrollView(ViewGroup root, View scrollToView) {
        final View mView = root;
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Records the state and stops while no focus change is pending. UNSCROLL is
                // consumed once by restoring the previous state.
                if(status == UNDONE) {
                    lastStatus = status;
                    return;
                }
                if(status == UNFOCAUSE) {
                    status = UNDONE;
                } else if(status == UNSCROLL) {
                    status = lastStatus;
                    return;
                }

                lastStatus = status;
                // The delay lets the window resize for the keyboard before the visible frame is
                // measured.
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rect r = new Rect();
                        mView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = mView.getRootView().getHeight();
                        // Height hidden below the visible frame. For example, a 2000 px root with
                        // the frame bottom at 1200 gives 800, above the 150 px threshold, so the
                        // keyboard counts as open.
                        int heightDifference = screenHeight - r.bottom;
                        //大于150为键盘弹出状态
                        if(heightDifference > 150) {
                            // Scrolls only once per keyboard opening: while scrollToPosition is
                            // positive it is left as is. The offset is the target view's height
                            // plus 13 dp.
                            if(scrollToPosition > 0) return;
                            scrollToPosition = scrollToView.getHeight() + DensityUtils.dp2px(activity, 13);
                        } else {
                            scrollToPosition = 0;
                        }

                        // With the keyboard closed the offset is 0, so this call does not move the
                        // view.
                        mView.scrollBy(0, scrollToPosition);
                    }
                }, 200);
            }
        });
    }

    /**
     * Hides the soft keyboard before a picker opens; HIDE_NOT_ALWAYS leaves a keyboard the user
     * opened explicitly.
     */
    private void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty URLs are ignored, so the link does nothing until its request has returned a URL.
     */
    private void openWebViewActivity(String url, String displayName) {
        if(Utils.isNullString(url)) {
            return;
        }
        Router.open(new Route.Builder(activity)
                .path("zl://browser/i")
                .withParam("displayName", displayName)
                .withParam("url", url)
                .build());
    }

    /**
     * Adds a leading zero to numbers that start with a dot: ".5" becomes "0.5". The input must not
     * be empty, because substring(0, 1) needs one character.
     */
    private String getFormatNumStr(@NonNull String numStr) {
        return numStr.substring(0, 1).equals(".") ? "0" + numStr : numStr;
    }

    /**
     * The hour picker is created once and attached to the window's content root. The listener is
     * set again on each call, so isStart always matches the row that opened it.
     */
    private void showDatePickerByHourUnit(boolean isStart) {
        if(askForLeaveHourPickerView == null) {
            askForLeaveHourPickerView = new AskForLeaveHourPickerView(activity);
            windowView.addView(askForLeaveHourPickerView.getView());
        }
        askForLeaveHourPickerView.setOnPositiveClickListener(new AskForLeaveHourPickerView.OnPositiveClickListener() {
            @Override
            public void onClick(long time, int hourIndex, int minIndex) {

                String strHour =  hourIndex < 10 ? "0" + hourIndex : String.valueOf(hourIndex);
                String pickTimeStr = DateUtils.getYearMonthDay(time) + " " + strHour + ":" + DateUtils.getHalfHour(minIndex);
                // Midnight of the chosen day plus whole hours plus half-hour steps: hourIndex 9
                // and minIndex 1 give 9 × 3 600 000 + 1 800 000 ms, that is 09:30.
                long selectTimeMillis = DateUtils.getDayMinTimes(time) + hourIndex * 3600000L + minIndex * 30 * 60000L;

                if(isStart) {
                    mTvStartTimeContent.setText(pickTimeStr);
                    start = selectTimeMillis;

                    // A start later than an existing end pulls the end to the same time, so the
                    // range never goes backwards.
                    if((end > 0) && (end < start)) {
                        mTvEndTimeContent.setText(pickTimeStr);
                        end = start;
                    }
                } else {
                    mTvEndTimeContent.setText(pickTimeStr);
                    end = selectTimeMillis;

                    // An end chosen with no start, or before the start, also becomes the start,
                    // which leaves a zero-length range.
                    if((start == 0) || (start > end)) {
                        mTvStartTimeContent.setText(pickTimeStr);
                        start = end;
                    }
                }

                // The first valid range calculates at once. After that, each edit clears the
                // duration and waits for the recount button.
                if(isFirstCount) {
                    toCalculateOverTimeDuration();
                } else {
                    updateRecountUI();
                }
            }
        });
        askForLeaveHourPickerView.show();
    }

    /**
     * Day-unit version of the picker. hourIndex selects the half day, and 1 adds 12 hours, so the
     * afternoon of a day starts at 12:00.
     */
    private void showDatePickerByDayUnit(boolean isStart) {
        if(askForLeaveDayPickerView == null) {
            askForLeaveDayPickerView = new AskForLeaveDayPickerView(activity);
            windowView.addView(askForLeaveDayPickerView.getView());
        }
        askForLeaveDayPickerView.setOnPositiveClickListener(new AskForLeaveDayPickerView.OnPositiveClickListener() {
            @Override
            public void onClick(long time, int hourIndex) {
                String pickTimeStr = DateUtils.getYearMonthDay(time) + " " + DateUtils.getHalfDay(hourIndex);
                // For example, hourIndex 1 on a day gives midnight + 43 200 000 ms. parseTime
                // applies the same offset to stored afternoon values.
                long selectTimeMillis = DateUtils.getDayMinTimes(time) + hourIndex * 12 * 3600000L;
                if(isStart) {
                    mTvStartTimeContent.setText(pickTimeStr);
                    start = selectTimeMillis;

                    if((end > 0) && (end < start)) {
                        mTvEndTimeContent.setText(pickTimeStr);
                        end = start;
                    }
                } else {
                    mTvEndTimeContent.setText(pickTimeStr);
                    end = selectTimeMillis;

                    if((start == 0) || (start > end)) {
                        mTvStartTimeContent.setText(pickTimeStr);
                        start = end;
                    }
                }

                if(isFirstCount) {
                    toCalculateOverTimeDuration();
                } else {
                    updateRecountUI();
                }
            }
        });
        askForLeaveDayPickerView.show();
    }

    /**
     * Called once from getView after the rows are found; the rows all share mildClickListener.
     */
    private void initListener() {
        mllPicker.setOnClickListener(mildClickListener);
        mLlStartTime.setOnClickListener(mildClickListener);
        mLlEndTime.setOnClickListener(mildClickListener);
        mTvRuleDetail.setOnClickListener(mildClickListener);
        mTvRecount.setOnClickListener(mildClickListener);
    }

    /**
     * Checks in order and stops at the first failure with a toast: category, start time, end time,
     * non-zero duration, then balance. The balance is checked only when the category's reminder
     * flag is active; a missing remaining count counts as 0.
     */
    @Override
    public boolean checkValid() {
        if(TextUtils.isEmpty(mTvContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvTitle.getText() + "必填");
            return false;
        }

        if(TextUtils.isEmpty(mTvStartTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvStartTimeTitle.getText() + "必填");
            return false;
        }

        if(TextUtils.isEmpty(mTvEndTimeContent.getText().toString().trim())) {
            ToastManager.showToastShort(ModuleApplication.getContext(), mTvEndTimeTitle.getText() + "必填");
            return false;
        }

        // mDuration is 0 until a calculation succeeds and is reset by every edit after the first,
        // so an uncalculated range fails here.
        if(mDuration <= 0) {
            ToastManager.showToastShort(ModuleApplication.getContext(), "请假时长不能为0");
            return false;
        }

        if(approvalCategoryDTO != null) {
            Byte remainderFlag = approvalCategoryDTO.getRemainderFlag();
            Double remainCount = approvalCategoryDTO.getRemainCount();
            // Hour durations are converted to days at 8 hours per day before the comparison. For
            // example, 12 hours gives (20 / 8) − 1 = 1.5 days, which fails against a balance of
            // 1.0.
            boolean isRemind = remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode();
            double remain = remainCount != null ? remainCount : 0;

            if(isRemind) {
                // 小时单位折算为天后与余额比较
                double duration = isHourUnit ? ((mDuration + 8) / 8.0) - 1 : mDuration;
                if(duration > remain) {
                    ToastManager.showToastShort(ModuleApplication.getContext(), "余额不足");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the longest trimmed title among the four labels, so that a caller can give all
     * labels one width through setTitleSize.
     */
    @Override
    public int getTitleSize() {
        int titleLength = mTvTitle.getText().toString().trim().length();
        int startTitleLength = mTvStartTimeTitle.getText().toString().trim().length();
        int endTitleLength = mTvEndTimeTitle.getText().toString().trim().length();
        int timeLength = mTvIntervalTimeTitle.getText().toString().trim().length();

        int maxLength = 0;

        if(titleLength > maxLength) {
            maxLength = titleLength;
        }

        if(startTitleLength > maxLength) {
            maxLength = startTitleLength;
        }

        if(endTitleLength > maxLength) {
            maxLength = endTitleLength;
        }


        if(timeLength > maxLength) {
            maxLength = timeLength;
        }


        return maxLength;
    }

    /**
     * Serialises the field as JSON. Times are the displayed strings, the duration is in days, and
     * restId is null when the shown name is not in mRestMap.
     */
    @Override
    public String getString() {
        if(askForLeaveValue == null) {
            askForLeaveValue = new ComponentAskForLeaveValue();
        }

        String start = mTvStartTimeContent.getText().toString().trim();
        String end = mTvEndTimeContent.getText().toString().trim();


        // Same 8-hours-per-day conversion as checkValid; setValue multiplies by 8 to reverse it.
        double duration = isHourUnit ? ((mDuration + 8) / 8.0) - 1 : mDuration;
        String restName = mTvContent.getText().toString();
        Long restId = mRestMap.get(restName);
        String timeUnit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR.getCode() :ApprovalCategoryTimeUnit.DAY.getCode();

        askForLeaveValue.setStartTime(start);
        askForLeaveValue.setEndTime(end);
        // 返回生成工作流需要的天数
        askForLeaveValue.setDuration(duration);
        askForLeaveValue.setTimeUnit(timeUnit);
        askForLeaveValue.setRestId(restId);
        askForLeaveValue.setRestName(restName);
        // 返回生成详情需要的时间标值
        askForLeaveValue.setDurationDisplay(mDurationDisplay);

        return GsonHelper.toJson(askForLeaveValue);
    }

    public String getTag() {
        return tag;
    }

    /**
     * Inflates and wires the layout only on the first call; later calls return the same view. The
     * category picker is attached to the window's content root, not to root.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup root) {
        if(mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_ask_for_leave, root, false);
            mllPicker = (LinearLayout)mView.findViewById(R.id.ll_topic_editer_picker_input);
            mTvTitle = (TextView)mView.findViewById(R.id.tv_title);
            mTvContent = (TextView)mView.findViewById(R.id.tv_edit_text_content);
            TextView mTvIsImportant = (TextView)mView.findViewById(R.id.tv_is_important);
            mTvIsImportant.setText("*");

            mTvTitle.setText("请假类型");

            mllSelectDate = (LinearLayout)mView.findViewById(R.id.ll_select_date);
            mLlStartTime = (LinearLayout)mView.findViewById(R.id.linear_start_time);
            mTvStartTimeTitle = (TextView) mView.findViewById(R.id.tv_start_time_title);
            mTvStartTimeContent = (TextView) mView.findViewById(R.id.tv_start_time_content);
            mLlEndTime = (LinearLayout) mView.findViewById(R.id.linear_end_time);
            mTvEndTimeTitle = (TextView) mView.findViewById(R.id.tv_end_time_title);
            mTvEndTimeContent = (TextView) mView.findViewById(R.id.tv_end_time_content);
            mTvIntervalTimeTitle = mView.findViewById(R.id.tv_interval_time_title);
            mTvAutomaticCount = mView.findViewById(R.id.tv_automatic_count);
            mTvRecount = mView.findViewById(R.id.tv_recount);
            mTvRuleDetail = mView.findViewById(R.id.tv_leave_rule_detail);
            mTvIntervalTimeTitle.setText("请假时长");
            mllLeaveBalanceDes = mView.findViewById(R.id.ll_leave_balance_des);
            mTvLeaveBalanceDes = mView.findViewById(R.id.tv_leave_balance_des);
            mPickerView = new PickerView(activity);

            windowView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            windowView.addView(mPickerView.getView());
            mPickerView.setOnPositiveClickListener(new PickerView.OnPositiveClickListener() {
                @Override
                public void onClick(int which) {
                    // The index comes from the picker, so it is checked against categoryList
                    // before use.
                    if(categoryList != null && categoryList.size() > which) {
                        ApprovalCategoryDTO approvalCategoryDTO = categoryList.get(which);
                        String text = approvalCategoryDTO.getCategoryName();
                        String selectedText = mTvContent.getText().toString().trim();

                        // Any change of category, or an empty side, clears the chosen times and
                        // duration, because the new category may use the other time unit.
                        if(Utils.isNullString(text) || Utils.isNullString(selectedText) || !selectedText.equals(text)) {
                            clearSelectedData();
                        }

                        // The field shows only the category name, without the balance suffix from
                        // the picker label. Name lookups in mRestMap and in the list callback rely
                        // on this.
                        text = text == null ? "" : text;
                        mTvContent.setText(text);
                        updateUI(approvalCategoryDTO);
                    }
                }
            });

            // Covers the case where the category list arrived before the view existed.
            if(mAskForLeaveTypeList != null) {
                mPickerView.setDataList(mAskForLeaveTypeList);
            }

            initListener();

            updateRuleDetailUI();

            updateLeaveBalanceUI("");

            // The scroll listener is attached to root's parent, not to root, so that container is
            // what scrolls when the keyboard opens.
            ViewGroup parent = (ViewGroup) root.getParent();
            autoScrollView(parent, mllLeaveBalanceDes);
        }
        return mView;
    }

    /**
     * Resets the times, the duration and the result display to "0", and shows the automatic count
     * again in place of the recount button.
     */
    private void clearSelectedData() {
        mTvStartTimeContent.setText("");
        mTvEndTimeContent.setText("");
        start = 0;
        end = 0;
        mDuration = 0;
        mTvAutomaticCount.setText("0");
        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the category, derives isHourUnit from its time unit (an empty unit means days), shows
     * the date area and rebuilds the balance line with the category's tip.
     */
    private void updateUI(ApprovalCategoryDTO approvalCategoryDTO) {

        if(approvalCategoryDTO == null) return;
        this.approvalCategoryDTO = approvalCategoryDTO;

        String timeUnit = approvalCategoryDTO.getTimeUnit();
        String timeUnitTipInfo = approvalCategoryDTO.getTimeUnitTipInfo();
        timeUnit = Utils.isNullString(timeUnit) ? "" : timeUnit;
        timeUnitTipInfo = Utils.isNullString(timeUnitTipInfo) ? "" : timeUnitTipInfo;

        isHourUnit = timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        // 显示时间选择区域
        mllSelectDate.setVisibility(View.VISIBLE);

        updateLeaveBalanceUI(timeUnitTipInfo);
    }

    /**
     * Without a balance URL the line is only the tip and is hidden when the tip is empty. With a
     * URL it is always shown and ends with a clickable "查看假期余额" link.
     */
    private void updateLeaveBalanceUI(@NonNull String timeUnitTipInfo) {

        if(Utils.isNullString(mLeavelBalanceUrl)) {
            if(Utils.isNullString(timeUnitTipInfo)) {
                mTvLeaveBalanceDes.setVisibility(View.GONE);
            } else {
                mTvLeaveBalanceDes.setText(timeUnitTipInfo);
                mTvLeaveBalanceDes.setVisibility(View.VISIBLE);
            }
            return;
        }

        mTvLeaveBalanceDes.setVisibility(View.VISIBLE);

        // Posted so that the width is read after layout; before layout getWidth returns 0.
        mTvLeaveBalanceDes.post(new Runnable() {
            @Override
            public void run() {
                TextPaint paint = mTvLeaveBalanceDes.getPaint();
                paint.setTextSize(mTvLeaveBalanceDes.getTextSize());
                int maxWidth = mTvLeaveBalanceDes.getWidth();
                float txtWidth = paint.measureText(timeUnitTipInfo);
                String clickTxt = "查看假期余额";

                float clickTxtWidth = paint.measureText(clickTxt);
                boolean hasNewLine = false;

                // txtWidth % maxWidth is the width of the tip's last line. For example, maxWidth
                // 600, tip 1000 and link 250 give 400 + 250 > 600, so the link starts a new line.
                // With width 0 the float remainder is NaN and no break is added.
                if(clickTxtWidth + txtWidth%maxWidth > maxWidth ) {
                    hasNewLine = true;
                }

                int textColor = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_099);
                int highlightColor = ContextCompat.getColor(activity, android.R.color.transparent);
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openWebViewActivity(mLeavelBalanceUrl, "假期余额");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(textColor);
                        ds.setUnderlineText(false);
                    }
                };

                // LinkMovementMethod makes the ClickableSpan respond to touches, and a transparent
                // highlight hides the press colour.
                mTvLeaveBalanceDes.setClickable(true);
                mTvLeaveBalanceDes.setMovementMethod(LinkMovementMethod.getInstance());
                mTvLeaveBalanceDes.setHighlightColor(highlightColor);

                SpanUtils spanUtils = new SpanUtils()
                        .append(timeUnitTipInfo);
                if (hasNewLine) {
                    spanUtils.appendLine();
                }
                spanUtils.append(clickTxt)
                        .setClickSpan(clickSpan);
                mTvLeaveBalanceDes.setText(spanUtils.create());

            }
        });
    }

    /**
     * State 1 shows the duration with its unit, using "0" when no display string exists, and stops
     * the animation. State 0 starts the animation. Both states hide the recount button.
     */
    private void updateAutomaticUI(int state) {
        mState = state;

        if (mState == 1) {
            String durationDisplay = mDurationDisplay;

            if (TextUtils.isEmpty(durationDisplay)) {
                durationDisplay = "0";
            }
            String txt = durationDisplay + " " + (isHourUnit ? "小时" : "天");
            mTvAutomaticCount.setText(txt);
            stopTimer();

        } else if (mState == 0) {
            // The timer and its task are created when loading starts and stopped when it ends.
            // Later loading states reuse the running 500 ms task.
            if(mTimer == null) {
                mTimer = new Timer();
            }

            if(mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, so the UI update is
                        // posted to the view.
                        mTvAutomaticCount.post(mLocatingRunnable);
                    }
                };
                mTimer.schedule(mTimerTask, 0, 500);
            }

            updateLocationUI(mState);
        }

        mTvRecount.setVisibility(View.GONE);
        mTvAutomaticCount.setVisibility(View.VISIBLE);
    }

    /**
     * Timer.cancel discards the scheduled task; both references are cleared so that the next
     * loading state creates a new timer and task.
     */
    private void stopTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimerTask = null;
    }

    /**
     * A loaded time as the pickers' milliseconds, 0 when it does not parse; "下午" adds 12 hours as
     * in the day picker.
     */
    private long parseTime(String text) {
        // The parser depends on isHourUnit, so the time unit must be set before times are parsed,
        // as setValue does.
        Date date = isHourUnit ? DateUtils.changeString2DateDetail2(text) : DateUtils.changeStringToDate(text);
        if(date == null) {
            return 0;
        }
        // For example, "… 下午" in day unit parses to that day's midnight and then gets 43 200 000
        // ms added.
        return date.getTime() + (!isHourUnit && text.endsWith(DateUtils.getHalfDay(1)) ? 12 * 3600000L : 0);
    }

    /** 清空已核算时长，显示“再算一次” */
    private void updateRecountUI() {
        // The stale duration is zeroed, so checkValid rejects the form until the user
        // recalculates.
        mDuration = 0;
        stopTimer();

        mTvRecount.setVisibility(View.VISIBLE);
        mTvAutomaticCount.setVisibility(View.GONE);
    }

    /**
     * Treated as empty when the field is not visible, or when category, start and end are all
     * blank; any one filled value makes it non-empty.
     */
    @Override
    public boolean isEmpty() {

        boolean isNullContent = Utils.isNullString(mTvContent.getText().toString());
        boolean isNullStart = Utils.isNullString(mTvStartTimeContent.getText().toString());
        boolean isNullEnd = Utils.isNullString(mTvEndTimeContent.getText().toString());

        if (mView.getVisibility() != View.VISIBLE || (isNullContent && isNullStart && isNullEnd)) {
            return true;
        }

        return false;
    }

    /**
     * Hides all three pickers that exist; pickers not yet created are skipped.
     */
    public void hide() {
        if(mPickerView != null) {
            mPickerView.hide();
        }

        if(askForLeaveHourPickerView != null) {
            askForLeaveHourPickerView.hide();
        }

        if(askForLeaveDayPickerView != null) {
            askForLeaveDayPickerView.hide();
        }

    }

    /**
     * True while any of the three pickers is on screen.
     */
    public boolean isShow() {
        if(mPickerView != null && mPickerView.isShow()) {
            return true;
        }

        if(askForLeaveHourPickerView != null && askForLeaveHourPickerView.isShow()) {
            return true;
        }

        if(askForLeaveDayPickerView != null && askForLeaveDayPickerView.isShow()) {
            return true;
        }

        return false;
    }

    /**
     * Controls whether the three rows respond to clicks; turning editing off also removes the
     * compound drawables and their padding from the three value texts.
     */
    public void setEditable(boolean isEditable) {
        mllPicker.setClickable(isEditable);
        mLlStartTime.setClickable(isEditable);
        mLlEndTime.setClickable(isEditable);
        if(!isEditable) {
            mTvContent.setCompoundDrawables(null, null, null, null);
            mTvContent.setCompoundDrawablePadding(DensityUtils.dp2px(activity, 0));
            mTvStartTimeContent.setCompoundDrawables(null, null, null, null);
            mTvStartTimeContent.setCompoundDrawablePadding(0);
            mTvEndTimeContent.setCompoundDrawables(null, null, null, null);
            mTvEndTimeContent.setCompoundDrawablePadding(0);

        }
    }

    @Override
    public void saveDraft(String entityTag, SparseArray<String> sparseArray) {

    }

    @Override
    public void useDraft(String entityTag, SparseArray<String> sparseArray) {

    }

    /**
     * Expects the JSON form that getString produces.
     */
    public void setText(String text) {
        setValue(text);
    }

    /**
     * Applies one maximum width in ems to all four labels, ending longer text with an ellipsis.
     */
    @Override
    public void setTitleSize(int maxLength) {
        mTvTitle.setMaxEms(maxLength);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvStartTimeTitle.setMaxEms(maxLength);
        mTvStartTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvEndTimeTitle.setMaxEms(maxLength);
        mTvEndTimeTitle.setEllipsize(TextUtils.TruncateAt.END);

        mTvIntervalTimeTitle.setMaxEms(maxLength);
        mTvIntervalTimeTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Cancels any pending calculation first, so a slow older reply cannot overwrite the newer
     * range. It sends the displayed strings, not the millisecond values.
     */
    private void calculateOverTimeDuration() {
        if(null != mGsonRequest) {
            mGsonRequest.cancel();
        }

        String startTimeStr = mTvStartTimeContent.getText().toString().trim();
        String endTimeStr = mTvEndTimeContent.getText().toString().trim();
        String timeUnit = isHourUnit ? ApprovalCategoryTimeUnit.HOUR.getCode() : ApprovalCategoryTimeUnit.DAY.getCode();

        CalculateAskForLeaveDurationCommand command = new CalculateAskForLeaveDurationCommand();
        command.setOrganizationId(mOwnerId);
        command.setStartTime(startTimeStr);
        command.setEndTime(endTimeStr);
        command.setTimeUnit(timeUnit);
        CalculateAskForLeaveDurationRequest request = new CalculateAskForLeaveDurationRequest(activity, command);
        request.setRestCallback(new RestCallback() {

            @Override
            public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState state) {
                // QUIT shows a network toast and falls back to the recount button, so the user can
                // try again.
                switch (state) {
                    case QUIT:
                        ToastManager.show(activity, R.string.net_error_wait_retry);
                        updateRecountUI();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase base, int errorCode, String error) {
                updateRecountUI();
                return false;
            }

            @Override
            public boolean onRestComplete(RestRequestBase base, RestResponseBase response) {
                if(response instanceof PunchCalculateAskForLeaveDurationRestResponse) {
                    CalculateAskForLeaveDurationResponse response1 = ((PunchCalculateAskForLeaveDurationRestResponse) response).getResponse();
                    // A null duration from the server counts as 0, which checkValid then rejects.
                    mDuration = response1.getDuration() == null ? 0 : response1.getDuration();
                    mDurationDisplay = response1.getDurationDisplay();
                    updateAutomaticUI(1);
                }

                return true;
            }
        });
        // Kept so that the next calculation can cancel this one.
        mGsonRequest = request.call();
        RestRequestManager.addRequest(mGsonRequest, EditAskForLeave.this);
    }

    /**
     * Loads the leave categories for the owner. For each one it fills mRestMap and a picker label,
     * adding the remaining balance when the category's reminder flag is active.
     */
    private void listApprovalCategories() {
        ListApprovalCategoriesCommand command = new ListApprovalCategoriesCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);

        ListApprovalCategoriesRequest request = new ListApprovalCategoriesRequest(activity, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
                PunchListApprovalCategoriesRestResponse restResponse = (PunchListApprovalCategoriesRestResponse)response;
                ListApprovalCategoriesResponse response1 = restResponse.getResponse();
                // An empty response leaves the previous list, the map and the balance URL
                // unchanged.
                if(null == response1 || response1.getCategoryList() == null) {
                    return true;
                }
                categoryList = response1.getCategoryList();

                mAskForLeaveTypeList = new ArrayList<>();

                for (ApprovalCategoryDTO _approvalCategoryDTO : categoryList) {
                    String text;

                    // Categories with the same name share one key, and the later id replaces the
                    // earlier one.
                    mRestMap.put(_approvalCategoryDTO.getCategoryName(), _approvalCategoryDTO.getId());

                    Byte remainderFlag = _approvalCategoryDTO.getRemainderFlag();
                    String remainCountDisplay = _approvalCategoryDTO.getRemainCountDisplay();
                    boolean isRemind = remainderFlag != null && remainderFlag.byteValue() == ApprovalCategoryReminderFlag.ACTIVE.getCode();

                    text = _approvalCategoryDTO.getCategoryName()+ (isRemind ? "（剩余 " + remainCountDisplay + "）" : "");
                    mAskForLeaveTypeList.add(text);
                }
                // If the view already exists, the picker gets the new labels and the current
                // selection is applied again so the balance line can use the new URL.
                mLeavelBalanceUrl = response1.getUrl();
                if(mPickerView != null) {
                    mPickerView.setDataList(mAskForLeaveTypeList);

                    String hasSelText = mTvContent.getText().toString().trim();

                    // With nothing selected, only the balance line is refreshed, without a
                    // category tip.
                    if(Utils.isNullString(hasSelText)) {
                        updateLeaveBalanceUI("");
                        return true;
                    }

                    if(categoryList != null && !categoryList.isEmpty()) {
                        for (ApprovalCategoryDTO _approvalCategoryDTO : categoryList) {
                            // Each category with this name is applied in turn, so with duplicate
                            // names the last one decides the unit and the balance.
                            if(_approvalCategoryDTO.getCategoryName().equals(hasSelText)) {
                                updateUI(_approvalCategoryDTO);
                            }
                        }
                    }

                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errorMessage) {
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), EditAskForLeave.this);
    }

    /**
     * The latest duration request; null until the first calculation.
     */
    public GsonRequest mGsonRequest;
    /**
     * Fetches the calibration-rule URL. The callback may run before getView, which is why
     * updateRuleDetailUI checks the view and getView calls it again.
     */
    private void getAdjustRuleUrlRequest() {
        GetAdjustRuleUrlRequest request = new GetAdjustRuleUrlRequest(activity);
        request.setRestCallback(new RestCallback() {
            @Override
            public void onRestStateChanged(RestRequestBase base, RestRequestBase.RestState state) {
            }

            @Override
            public boolean onRestError(RestRequestBase base, int errorCode, String error) {
                return true;
            }

            @Override
            public boolean onRestComplete(RestRequestBase base, RestResponseBase response) {
                if(response instanceof PunchGetAdjustRuleUrlRestResponse) {
                    GetAdjustRuleUrlResponse response1 = ((PunchGetAdjustRuleUrlRestResponse) response).getResponse();
                    mLeaveRuleDetailUrl = response1.getUrl();
                    updateRuleDetailUI();
                }
                return true;
            }
        });
        RestRequestManager.addRequest(request.call(), EditAskForLeave.this);
    }

    /**
     * Returns early when the view is not yet inflated; otherwise the link is shown only when a URL
     * is known.
     */
    private void updateRuleDetailUI() {
        if(activity == null || mTvRuleDetail == null) return;

        mTvRuleDetail.setVisibility(Utils.isNullString(mLeaveRuleDetailUrl) ? View.GONE : View.VISIBLE);
    }

    /**
     * Restores a saved value. The time unit is set first because parseTime depends on it. A name
     * with an id is added to mRestMap only when the name is not already there.
     */
    private void setValue(String value) {
        askForLeaveValue = GsonHelper.fromJson(value, ComponentAskForLeaveValue.class);
        String startDate = askForLeaveValue.getStartTime();
        String endDate = askForLeaveValue.getEndTime();
        Double duration = askForLeaveValue.getDuration();
        String restName = askForLeaveValue.getRestName();
        String timeUnit = askForLeaveValue.getTimeUnit();
        Long restId = askForLeaveValue.getRestId();
        String durationDisplay = askForLeaveValue.getDurationDisplay();
        isHourUnit = !Utils.isNullString(timeUnit) && timeUnit.equals(ApprovalCategoryTimeUnit.HOUR.getCode());

        startDate = Utils.isNullString(startDate) ? "" : startDate;
        endDate = Utils.isNullString(endDate) ? "" : endDate;
        restName = Utils.isNullString(restName) ? "" : restName;
        restId = restId == null ? 0 : restId;

        if(restId > 0 && !Utils.isNullString(restName)) {
            if(mRestMap.get(restName) == null) {
                mRestMap.put(restName, restId);
            }
        }

        mTvStartTimeContent.setText(startDate);
        mTvEndTimeContent.setText(endDate);
        start = parseTime(startDate);
        end = parseTime(endDate);
        // A stored duration marks the range as already calculated, so the next edit shows the
        // recount button instead of calculating again.
        if(duration != null && duration >= 0) {
            // Converts days back to hours for hour-unit categories: 1.5 days becomes 12 hours, the
            // reverse of getString.
            mDuration = isHourUnit ? duration * 8 : duration;
            mDurationDisplay = durationDisplay;
            isFirstCount = false;
            updateAutomaticUI(1);
        }
        mTvContent.setText(restName);
        // When categories are already loaded, the stored name is matched to apply its unit and
        // balance. Otherwise the list callback does this when the categories arrive.
        if(categoryList != null && !categoryList.isEmpty()) {
            for (ApprovalCategoryDTO _approvalCategoryDTO : categoryList) {
                if(_approvalCategoryDTO.getCategoryName().equals(restName)) {
                    updateUI(_approvalCategoryDTO);
                }
            }
        }
    }
}
