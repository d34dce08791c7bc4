/*
 * Shows lock details for one parked car, received as JSON in the launching intent, and lets the
 * user toggle its lock. onCreate builds the views, wires the toolbar and submit button, then
 * loadData parses the JSON into parkingCarLockInfoDTO, fills the rows and hides those whose data
 * is missing. A tap on submit hands the DTO's lot id, plate and lock-status code to mParkHandler,
 * whose state callbacks drive the progress indicator and the button state. When a request
 * completes, onRequestComplete flips the shared status field and the DTO's lock code, updates the
 * labels and shows a dialog whose OK button closes the screen.
 */
package com.taltevo.android.vendor.modual.park.lock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.navigationbar.BaseToolbar;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarLockStatus;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LockActivity extends BaseFragmentActivity {

    public static final String TAG = LockActivity.class.getSimpleName();

    public SubmitMaterialButton mBtnSubmit;
    public TextView mTvLockStatus;
    public TextView mTvVendorName;
    public TextView mTvPlateNumber;
    public TextView mTvOwnerName;
    public TextView mTvChangeStatusTime;
    public TextView mTvChangeStatusTimeHint;
    public TextView mTvApproachTime;
    public LinearLayout mContentContainer;
    public RelativeLayout mPlateNumberContainer;

    /**
     * Instance formatter used only in loadData, for the lock/unlock time and the entry time, at
     * minute precision as year-month-day followed by 24-hour hour and minute.
     */
    public final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ParkingCarLockInfoDTO parkingCarLockInfoDTO;
    /**
     * Shared by loadData, which sets it from the DTO's code, and onRequestComplete, which reads it
     * to pick the direction of the toggle and then flips it.
     */
    public ParkingCarLockStatus status = ParkingCarLockStatus.LOCK; //默认为已锁车



    /**
     * The "json" extra key must match the one loadData reads back, and loadData uses the parsed
     * object without a null check, so the extra must hold a JSON object.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("json", json);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        initView();
        initListener();
        loadData();
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(mMildClickListener);

        mBaseToolbar.setOnToolbarClickListener(new BaseToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick(String s) {

            }
        });
    }

    private void initView() {

        // The toolbar is built into the llt_toolbar container, and its title is the activity's
        // label taken from getTitle.
        LinearLayout toolbar = (LinearLayout) findViewById(R.id.llt_toolbar);
        mBaseToolbar = new BaseToolbar(this);
        mBaseToolbar.getView(toolbar);
        mBaseToolbar.setType(1);
        mBaseToolbar.setShowDivide(false);

        mBaseToolbar.setTitle(getTitle().toString());

        mTvLockStatus = (TextView) findViewById(R.id.tv_lock_status);
        mTvVendorName = (TextView) findViewById(R.id.tv_vendor_name);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mBtnSubmit = (SubmitMaterialButton) findViewById(R.id.btn_submit);
        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvChangeStatusTime = (TextView) findViewById(R.id.tv_change_status_time);
        mTvChangeStatusTimeHint = (TextView) findViewById(R.id.tv_change_status_time_hint);
        mTvApproachTime = (TextView) findViewById(R.id.tv_approach_time);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mPlateNumberContainer = (RelativeLayout) findViewById(R.id.plate_number_container);

        // The app bar is sized to action bar plus status bar plus 200dp; in dp terms a 56dp action
        // bar and a 24dp status bar give 280dp.
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        int height = DensityUtils.getActionBarHeight(this)
                + DensityUtils.getStatusBarHeight(this)
                + StaticUtils.dpToPixel(200);
        mAppBarLayout.getLayoutParams().height = height;

        // The content's top margin is that same height minus 40dp minus the status bar, which is
        // the action bar plus 160dp (216dp in the example above), with 16dp side margins. It is
        // queued with post, so it is applied after onCreate returns.
        mContentContainer.post(new Runnable() {
            @Override
            public void run() {
                // The cast assumes the container's parent gives it margin-capable layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
                params.setMargins(StaticUtils.dpToPixel(16),
                        height - StaticUtils.dpToPixel(40) - DensityUtils.getStatusBarHeight(LockActivity.this),
                        StaticUtils.dpToPixel(16),
                        0);

                mContentContainer.setLayoutParams(params);
            }
        });
    }

    /**
     * The DTO parsed here is the one the click listener and onRequestComplete use later, so every
     * later step depends on this having run.
     */
    private void loadData() {

        parkingCarLockInfoDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarLockInfoDTO.class);

        // When the DTO carries no lock status, status keeps its default and the labels keep their
        // layout values. The switch handles only UNLOCK and LOCK, so any other value also leaves
        // them untouched.
        if (parkingCarLockInfoDTO.getLockStatus() != null) {

            // 判断当前锁车状态
            status = ParkingCarLockStatus.fromCode(parkingCarLockInfoDTO.getLockStatus());

            switch (status) {
                // The button offers the opposite of the current state, and the time row's label
                // names the event that produced that state.
                case UNLOCK: // 未锁车
                    mTvLockStatus.setText("未锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_unlock, 0, 0, 0);
                    mBtnSubmit.setIdleText("锁车");
                    mTvChangeStatusTimeHint.setText("解锁时间");
                    break;
                case LOCK: // 已锁车
                    mTvLockStatus.setText("已锁车");
                    mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_lock, 0, 0, 0);
                    mBtnSubmit.setIdleText("解锁");
                    mTvChangeStatusTimeHint.setText("锁车时间");
                    break;
            }
        }

        // 停车场
        if (!Utils.isNullString(parkingCarLockInfoDTO.getParkingLotName())) {
            mTvVendorName.setText(parkingCarLockInfoDTO.getParkingLotName());
        } else {
            mTvVendorName.setVisibility(View.GONE);
        }

        // 车牌号
        if (!Utils.isNullString(parkingCarLockInfoDTO.getPlateNumber())) {
            mTvPlateNumber.setText(parkingCarLockInfoDTO.getPlateNumber());
        } else {
            // A missing plate hides the whole container row, not just the text. LockFragment
            // leaves the plate empty in the DTO when the server returned none.
            mPlateNumberContainer.setVisibility(View.GONE);
        }

        // 用户名
        String username = "";
        // Takes the first non-empty name among the plate owner, the organization contact and the
        // cached user's nickname, trimming each. If none exists, the owner row keeps its layout
        // text.
        if (parkingCarLockInfoDTO.getPlateOwnerName() != null && !Utils.isNullString(parkingCarLockInfoDTO.getPlateOwnerName().trim())) {
            username = parkingCarLockInfoDTO.getPlateOwnerName().trim();
        } else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
            username = OrganizationHelper.getContactName().trim();
        } else if (UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            username = UserCacheSupport.get(this).getNickName().trim();
        }
        if (!Utils.isNullString(username)) {
            int length = username.trim().length();
            // A one-character name is fully masked as "*". Longer names go to ParkUtil.replace
            // with length minus 2, so a three-character name passes 1 and a two-character name
            // passes 0.
            if (length == 1) { //姓名只有一个字显示'*'
                mTvOwnerName.setText("*");
            } else if (length > 1) {
                mTvOwnerName.setText(ParkUtil.replace(username, username.length() - 2, '*'));
            }
        }

        // 锁车/解锁时间
        if (parkingCarLockInfoDTO.getLockCarTime() != null) {
            mTvChangeStatusTime.setText(FORMAT.format(parkingCarLockInfoDTO.getLockCarTime()));
        } else {
            // The lock/unlock time row is hidden when the DTO has no lock time; its label was
            // chosen by the status switch above.
            findViewById(R.id.change_status_time_container).setVisibility(View.GONE);
        }

        // 车辆入场时间
        if (parkingCarLockInfoDTO.getEntryTime() != null) {
            mTvApproachTime.setText(FORMAT.format(parkingCarLockInfoDTO.getEntryTime()));
        } else {
            findViewById(R.id.approach_time_container).setVisibility(View.GONE);
        }

    }


    /**
     * Sends the DTO's current lock code rather than a target state. onRequestComplete rewrites
     * that code after each success, so a second tap sends the new state.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            mParkHandler.lockParkingCar(
                    parkingCarLockInfoDTO.getParkingLotId(),
                    parkingCarLockInfoDTO.getPlateNumber(),
                    parkingCarLockInfoDTO.getLockStatus());
        }
    };
    /**
     * Created as a field initializer, so it is bound to this activity before onCreate runs. call
     * routes requests through the activity's executeRequest. The progress and result hooks are
     * empty, and progress is driven from onStateChanged instead.
     */
    public ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            // Delegates to the activity's executeCancel.
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // Error sets the button to state 1, the same value DONE and QUIT set.
            mBtnSubmit.updateState(1);
            return false;
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            // RUNNING shows the progress message and moves the button to state 2. DONE and QUIT
            // both hide the progress and return the button to 1.
            switch (state) {
                case RUNNING:
                    showProgress("操作执行中");
                    mBtnSubmit.updateState(2);
                    break;
                case DONE:
                    hideProgress();
                    mBtnSubmit.updateState(1);
                    break;
                case QUIT:
                    hideProgress();
                    mBtnSubmit.updateState(1);
                    break;
            }
        }
    };

    /**
     * 处理请求结果
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The response body is not read: the new state is derived purely from the previous status,
        // so UNLOCK becomes LOCK and LOCK becomes UNLOCK. If status is null, nothing is shown or
        // changed.
        if (status == null)
            return;

        switch (status) {
            case UNLOCK:
                // The dialog is shown before the labels change, and its OK button finishes the
                // activity.
                showDialog("恭喜，锁车成功，离场前请解锁车辆");
                mTvLockStatus.setText("已锁车");
                mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_lock, 0, 0, 0);
                mBtnSubmit.setIdleText("解锁");
                status = ParkingCarLockStatus.LOCK;
                parkingCarLockInfoDTO.setLockStatus(status.getCode());
                break;
            case LOCK:
                showDialog("恭喜，解锁成功！");
                mTvLockStatus.setText("未锁车");
                mTvLockStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.parking_fee_unlock, 0, 0, 0);
                mBtnSubmit.setIdleText("锁车");
                status = ParkingCarLockStatus.UNLOCK;
                parkingCarLockInfoDTO.setLockStatus(status.getCode());
                break;
        }

    }

    /**
     * Built on first use and reused afterward; its message is set on every call.
     */
    public AlertDialog mAlertDialog;

    /**
     * Because the dialog is cached, its OK handler is fixed when it is first built. Any message
     * shown through it ends the activity when OK is tapped.
     */
    private void showDialog(String message) {

        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           finish();
                        }
                    })
                    .create();
        }

        mAlertDialog.setMessage(message);
        mAlertDialog.show();
    }
}
