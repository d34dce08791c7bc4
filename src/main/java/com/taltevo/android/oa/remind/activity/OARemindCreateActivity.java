/*
 * Lets the user write a remind's description, plan date and time, category and reminder setting,
 * then sends them to the server as one create-or-update command. onCreate reads organizationId and
 * remindId from the extras; a remindId above 0 fires a detail request whose answer fills every
 * field, while 0 leaves the form empty for a new remind. The category and setting rows start other
 * screens for a result, and onActivityResult copies the picked values into mRemindCategoryId and
 * mRemindTypeId. The date row sets mPlanDate and mPlanTime through two pickers in a row. save
 * reads all these fields, and onRestComplete tells the detail load from the save by the request
 * ids, closing the screen with RESULT_OK after a save.
 */
package com.taltevo.android.oa.remind.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.oa.remind.rest.CreateOrUpdateRemindRequest;
import com.taltevo.android.oa.remind.rest.GetRemindDetailRequest;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCommand;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSettingDTO;

import java.util.Calendar;

/**
 * Creates a remind, or edits the one named by "remindId" (loaded from the server first): what to
 * do, the plan date and time, its category and when to be reminded.
 */
public class OARemindCreateActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Ids set on the REST requests so onRestComplete can tell the detail load from the save.
     */
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_SAVE = 2;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CATEGORY = 10;
    private static final int REQUEST_CODE_SETTING = 11;

    public long mOrganizationId;
    public long mRemindId;
    /**
     * Start of the picked day in milliseconds, or null while no date is set; save then sends no
     * plan time either.
     */
    public Long mPlanDate;
    /**
     * Time of day as milliseconds since midnight, e.g. 09:30 gives (9 * 60 + 30) * 60000 =
     * 34,200,000; stays 0 until a time is picked or loaded.
     */
    public long mPlanTime;
    /**
     * Null while nothing is chosen; save sends both of these to the server as they are.
     */
    public Long mRemindCategoryId;
    public Integer mRemindTypeId;
    public EditText mEtDescription;
    public TextView mTvDate, mTvCategory, mTvSetting;

    /**
     * Without a remindId extra the screen opens in create mode.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OARemindCreateActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_remind_create);
        // An empty Bundle makes the lookups below return their default 0 when the screen was
        // started without extras.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrganizationId = extras.getLong("organizationId", 0L);
        mRemindId = extras.getLong("remindId", 0L);
        setTitle(getString(mRemindId > 0 ? R.string.oa_remind_edit_title : R.string.oa_remind_create_title));

        mEtDescription = findViewById(R.id.et_oa_remind_description);
        mTvDate = findViewById(R.id.tv_oa_remind_plan_date);
        mTvCategory = findViewById(R.id.tv_oa_remind_category_name);
        mTvSetting = findViewById(R.id.tv_oa_remind_setting);
        mTvDate.setOnClickListener(v -> pickDate());
        mTvCategory.setOnClickListener(v -> {
            Intent intent = new Intent(this, OARemindChooseCategoryActivity.class);
            intent.putExtra("organizationId", mOrganizationId);
            // Sends 0 while no category is chosen, since the extra is a primitive long.
            intent.putExtra("remind_category_id", mRemindCategoryId == null ? 0L : mRemindCategoryId);
            startActivityForResult(intent, REQUEST_CODE_CATEGORY);
        });
        mTvSetting.setOnClickListener(v -> OARemindSettingActivity.actionActivityForResult(this, null, mRemindTypeId, REQUEST_CODE_SETTING));
        findViewById(R.id.btn_oa_remind_save).setOnClickListener(v -> save());

        // Only an existing remind is loaded; its answer arrives in onRestComplete under
        // REQUEST_DETAIL and overwrites the fields.
        if (mRemindId > 0) {
            GetRemindCommand cmd = new GetRemindCommand();
            cmd.setId(mRemindId);
            cmd.setOwnerId(mOrganizationId);
            GetRemindDetailRequest request = new GetRemindDetailRequest(this, cmd);
            request.setId(REQUEST_DETAIL);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    /**
     * Opens a date picker at the current plan date, or today, then a 24-hour time picker seeded
     * from mPlanTime.
     */
    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        if (mPlanDate != null) {
            calendar.setTimeInMillis(mPlanDate);
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            // clear() drops the clock fields so mPlanDate is exactly the start of the picked day
            // in the default time zone; without it the current time would leak into the date.
            day.clear();
            day.set(year, month, dayOfMonth);
            mPlanDate = day.getTimeInMillis();
            // The time picker starts from mPlanTime: 34,200,000 / 3,600,000 = hour 9 and
            // 34,200,000 / 60000 % 60 = minute 30.
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                mPlanTime = (hour * 60L + minute) * 60000L;
                showDate();
            }, (int) (mPlanTime / 3600000L), (int) (mPlanTime / 60000L % 60), true).show();
            // Shows the new date at once with the earlier time, so dismissing the time picker
            // still keeps the chosen day.
            showDate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showDate() {
        // An empty text stands for no date.
        mTvDate.setText(mPlanDate == null ? "" : OARemindDateUtil.formatShareDate(mPlanDate, mPlanTime));
    }

    private void save() {
        // A description of only spaces counts as empty and blocks the save.
        String description = mEtDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastManager.show(this, getString(R.string.oa_remind_description_hint));
            return;
        }
        CreateOrUpdateRemindCommand cmd = new CreateOrUpdateRemindCommand();
        cmd.setOwnerId(mOrganizationId);
        // A null id makes the command a create; a positive one updates that remind.
        cmd.setId(mRemindId > 0 ? mRemindId : null);
        cmd.setPlanDescription(description);
        cmd.setPlanDate(mPlanDate);
        // The time is only sent together with a date.
        cmd.setPlanTime(mPlanDate == null ? null : mPlanTime);
        cmd.setRemindCategoryId(mRemindCategoryId);
        cmd.setRemindTypeId(mRemindTypeId);
        CreateOrUpdateRemindRequest request = new CreateOrUpdateRemindRequest(this, cmd);
        request.setId(REQUEST_SAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The category screen returns its choice as JSON; a result that parses to null changes
        // nothing.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_CATEGORY) {
            OARemindCategoryBean category = GsonHelper.fromJson(
                    data.getStringExtra(OARemindChooseCategoryActivity.KEY_OA_REMIND_CHOOSE_CATEGORY), OARemindCategoryBean.class);
            if (category != null) {
                mRemindCategoryId = category.getId();
                mTvCategory.setText(category.getName());
            }
            return;
        }
        if (resultCode == RESULT_OK && data == null && requestCode == REQUEST_CODE_SETTING) {
            // 不提醒 returns no data: the setting is cleared.
            mRemindTypeId = null;
            mTvSetting.setText("");
            return;
        }
        // The setting screen returns a RemindSettingDTO as JSON; its type id is kept for save and
        // its display name shown.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SETTING) {
            RemindSettingDTO setting = GsonHelper.fromJson(data.getStringExtra("remind_setting_dto"), RemindSettingDTO.class);
            if (setting != null) {
                mRemindTypeId = setting.getRemindTypeId();
                mTvSetting.setText(setting.getRemindDisplayName());
            }
            return;
        }
        // Cancelled results and other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A loaded remind fills every field; a missing plan time becomes 0, so the time picker
        // opens at 00:00.
        if (request.getId() == REQUEST_DETAIL) {
            RemindDTO dto = ((GetRemindDetailRestResponse) response).getResponse();
            if (dto != null) {
                mEtDescription.setText(dto.getPlanDescription());
                mPlanDate = dto.getPlanDate();
                mPlanTime = dto.getPlanTime() == null ? 0L : dto.getPlanTime();
                mRemindCategoryId = dto.getRemindCategoryId();
                mRemindTypeId = dto.getRemindTypeId();
                mTvCategory.setText(dto.getDisplayCategoryName());
                mTvSetting.setText(dto.getRemindDisplayName());
                showDate();
            }
        } else {
            // Every other request here is the save; RESULT_OK tells the caller a remind was
            // written.
            setResult(RESULT_OK);
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Reports the error as not handled here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator shows while a request runs and hides once it quits.
        if (state == RestRequestBase.RestState.RUNNING) {
            showProgress();
        } else if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
        }
    }
}
