/*
 * Shows the location-based punch status area: it follows the device position through
 * OALocationService and Baidu location callbacks, maps each fix to a numeric status, and draws
 * loading, success or warning states with shortcuts to settings or permissions. initStatus starts
 * three loops: a 500 ms Timer that animates dots while the status is 0, a 2 s Handler loop that
 * turns a pending retry (mLocateStatus 1) back into 0, and the first location request. mListener
 * stores the coordinates and the status, and getRequest later sends those coordinates. setStatus
 * mirrors the base status into mLocateStatus, and isFinish, set by onDestroy, stops the repeating
 * work.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

import java.util.Timer;
import java.util.TimerTask;

import javax.validation.constraints.NotNull;

/**
 * 打卡状态区域：通过定位打卡
 */
public class PunchOutStatusAreaView extends PunchStatusAreaView {

    public static final String TAG = "PunchOutStatusAreaView";
    /**
     * Delay in milliseconds (2 s) between runs of mLocateRunnable.
     */
    public static final long UPDATE_LOCATE_STATUS_INTERVAL = 2*1000L;

    /**
     * Built on the first notOpenAlert call and reused after that, so repeated failures never stack
     * new dialogs.
     */
    public AlertDialog mAlertDialog;

    public TextView mTvAddressName;
    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvHint;
    public TextView mTvLocationPostion;

    public Handler mHandler;
    public Timer mTimer;
    public TimerTask mTimerTask;
    /**
     * Set only in onDestroy. Once true, mLocateRunnable stops rescheduling itself,
     * mGetLocateAddressRunable returns at once, and startRunnable posts nothing.
     */
    public boolean isFinish = false;

    /**
     * Boxed and null until the first callback reaches mListener, so getRequest can send null
     * coordinates if a punch is made before any fix.
     */
    public Double mLatitude;
    public Double mLongitude;

    public LinearLayout mllLocateLoading;
    public LinearLayout mllLocateSuccess;
    public BDLocation mLocationMsg;//定位数据

    //定位服务
    public OALocationService locationService;

    /**
     * Called when the success row is tapped; set it through setOnAddressClickListener.
     */
    public interface OnAddressClickListener {
        public void onClick();
    }

    public OnAddressClickListener listener;
    /**
     * Copy of the base status, refreshed by every setStatus call. The retry click writes 1 here
     * directly without calling setStatus, which marks a retry as pending until mLocateRunnable
     * handles it.
     */
    public byte mLocateStatus = this.getStatus();

    public PunchOutStatusAreaView (Activity activity, ListPunchSupportiveAddressCommandResponse punchAddress, long mCurrentTime) {
        super(activity, punchAddress, mCurrentTime);
    }

    /**
     * Builds the punch command from the latest stored coordinates and the device ID, and sends no
     * Wi-Fi MAC because this area punches by location only.
     */
    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(EntityHelper.getEntityContextId());
        command.setIdentification(LocalPreferences.getDeviceID(mActivity));
        command.setLatitude(mLatitude);
        command.setLongitude(mLongitude);
        command.setWifiMac(null);
        
        return new PunchClockRequest(ModuleApplication.getContext(), command);
    }



    /**
     * Repeats every 2 s on mHandler. A retry click sets mLocateStatus to 1, and within one
     * interval this loop moves the status to 0, the positioning state.
     */
    public Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            if(mLocateStatus == 1){
                setStatus((byte) 0);
            }
            // Without this check the runnable would keep reposting itself after the view is
            // destroyed.
            if(!isFinish) {
                mHandler.postDelayed(mLocateRunnable, UPDATE_LOCATE_STATUS_INTERVAL);
            }
        }
    };

    /**
     * Cycles the position text through "." to ".." to "..." and then back to empty: at length 3 no
     * branch matches, so text stays "".
     */
    public Runnable mLocatingRunnable = new Runnable() {

        @Override
        public void run() {
            int length = mTvLocationPostion.getText().length();
            String text = "";
            if(0 == length){
                text = ".";
            }else if(1 == length){
                text = "..";
            } else if(2 == length){
                text = "...";
            }
            // The timer checked the status on its own thread; checking again here skips the update
            // if the status changed before this ran on the handler thread.
            if(0 == getStatus()){
                mTvLocationPostion.setText(text);
            }
        }
    };


    @Override
    public void initViews() {
        mllLocateLoading = mView.findViewById(R.id.ll_locate_loading);
        mllLocateSuccess = mView.findViewById(R.id.ll_locate_success);
        mTvAddressName = mView.findViewById(R.id.tv_address_name);
        mIvIcon = mView.findViewById(R.id.iv_icon);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvHint = mView.findViewById(R.id.tv_hint);
        mTvLocationPostion = mView.findViewById(R.id.tv_location_position);
    }

    @Override
    public void initStatus() {
        mHandler = new Handler();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the text change is posted to mHandler rather than
                // made here.
                if(mLocateStatus == 0){
                    mHandler.post(mLocatingRunnable);
                }
            }
        };
        // Starts immediately and then repeats every 500 ms until mTimer is cancelled in onDestroy.
        mTimer.schedule(mTimerTask,0,500);//0.5秒查询一次
        // Post order sets the first status check before the first location request. Both run on
        // the thread whose looper the new Handler took.
        mHandler.post(mLocateRunnable);
        mHandler.post(mGetLocateAddressRunable);
    }

    @Override
    public View loadView() {
        // Inflates only once; later calls return the same view.
        if (null == mView) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_punch_out_status_area, null);
        }
        return mView;
    }

    @Override
    public void currentInPositioning() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setBackgroundResource(R.drawable.punchclock_outside_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocationPostion.setVisibility(View.VISIBLE);
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    public void currentSuccess() {
        mllLocateLoading.setVisibility(View.INVISIBLE);
        mllLocateSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void currentOutOfRange() {

    }

    @Override
    public void currentUnset() {

    }

    /**
     * Shows the warning layout with an enabled "retry" hint. The hint click handler reacts to
     * status 3 by scheduling a new positioning pass.
     */
    @Override
    public void currentFailed() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("定位失败，");
        mTvHint.setText("重试");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    public void currentNotOpened() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("定位服务未开启，");
        mTvHint.setText("去设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    public void currentNotHasPermission() {
        mllLocateLoading.setVisibility(View.VISIBLE);
        mllLocateSuccess.setVisibility(View.INVISIBLE);
        mIvIcon.setImageResource(R.drawable.punchclock_outside_warning_icon);
        mTvTitle.setText("应用未允许使用定位，");
        mTvHint.setText("去设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvLocationPostion.setVisibility(View.GONE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }

    /**
     * Checks only the GPS provider, so a device with network location alone counts as not opened.
     */
    private boolean isProviderEnabled() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Fetches the location service from the hosting PunchActivity on first use, so the activity
     * must be a PunchActivity. onStart and onStop do nothing until this has run once.
     */
    public Runnable mGetLocateAddressRunable = new Runnable() {

        @Override
        public void run() {
            if (isFinish) {
                return;
            }
            if(locationService == null){
                locationService = ((PunchActivity)mActivity).locationService;
            }
            //注册监听
            locationService.registerListener(mListener);
            //获取上一次的位置
            BDLocation lastLocation = locationService.getLastLocation();
            // If the service is already running and holds a cached fix, that fix is passed to the
            // listener at once, before start() brings a new one.
            if(locationService.isStart() && lastLocation!=null){
                mListener.onReceiveLocation(lastLocation);
            }
            locationService.start();

        }

    };

    /**
     * Turns each fix into a status. A valid fix with non-zero coordinates gives 4. Otherwise
     * missing permission gives 6, GPS turned off gives the dialog and status 2, and anything else
     * gives 3. Location types not listed change only the stored coordinates.
     */
    public BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLocationMsg = location;
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            int locType = location.getLocType();
            switch (locType){
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                    // A fix of type GPS, network or offline can still carry 0,0 coordinates. That
                    // case goes through the same checks as an exception.
                    if (mLatitude != 0 && mLongitude != 0) {
                        setStatus((byte) 4);
                    } else {
                        //先判断是否给了权限，如果没有给权限说明获取不到位置，再判断用户是否开启了定位，如果都满足，说明位置服务父级获取不到位置
                        if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                            setStatus((byte) 6);

                        } else if (!isProviderEnabled()) {
                            notOpenAlert();
                        } else{
                            setStatus((byte) 3);
                        }
                    }
                    break;
                // Criteria and network exceptions skip the coordinate check and go straight to the
                // permission and provider checks.
                case BDLocation.TypeCriteriaException:
                case BDLocation.TypeNetWorkException:
                    if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                        setStatus((byte) 6);
                    } else if (!isProviderEnabled()) {
                        notOpenAlert();
                    } else{
                        setStatus((byte) 3);
                    }
                    break;
                // A server error always shows the settings dialog and sets status 2, whatever the
                // permission state.
                case BDLocation.TypeServerError:
                    notOpenAlert();
                    break;
            }

        }
    };

    public BDLocation getLocationMsg() {
        return mLocationMsg;
    }


    /**
     * The same hint view does three things depending on status: 3 gives a retry, 2 opens location
     * settings, and 6 shows the permission dialog. Other statuses do nothing.
     */
    @Override
    public void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(mLocateStatus == 3){
                    mLocateStatus = 1;
                } else if(getStatus() == 2){
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        try {
                            mActivity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no activity handles location settings, the code falls back to
                            // general settings, and a second failure is ignored.
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                mActivity.startActivity(intent);
                            } catch (Exception ignored) {

                           }
                        }

                }else if (getStatus() == 6){
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, mActivity, 1);
                }
            }
        });
        // A tap on the success row goes only to the external listener; nothing happens if none is
        // set.
        mllLocateSuccess.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(null != listener){
                    listener.onClick();
                }
            }
        });
    }

    /**
     * Resumes updates only if the service has already been fetched by mGetLocateAddressRunable.
     */
    @Override
    public void onStart() {
        if(locationService!=null){
            locationService.start();
        }
    }

    @Override
    public void onStop() {
        if(locationService!=null){
            locationService.stop();
        }
    }

    @Override
    public void initData() {}

    /**
     * Unregisters and stops location before setting isFinish. Pending handler callbacks are not
     * removed here, but the isFinish checks stop them from rescheduling.
     */
    @Override
    public void onDestroy() {
        if(locationService!=null){
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        if(mTimer!=null){
            mTimer.cancel();
        }
        isFinish = true;
        super.onDestroy();
    }

    public void setAddress(@NotNull String address){
        mTvAddressName.setText(address);
    }

    /**
     * Returns early without an activity. Otherwise it shows the dialog only on the change into
     * status 2, so repeated failing callbacks while already in status 2 do not show it again.
     */
    public void notOpenAlert(){
        if(mActivity == null){
            return;
        }
        if(mAlertDialog == null){
            mAlertDialog = new AlertDialog.Builder(mActivity).setTitle("无法获取你的位置信息")
                    .setMessage("请打开定位服务，并允许" + mActivity.getResources().getString(R.string.flavor_app_name) + "使用定位服务")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            try {
                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception ignored) {

                               }
                            }
                            // Dismisses after trying to start settings, even when both attempts
                            // failed.
                            mAlertDialog.dismiss();
                        }
                    })
                    .create();
        }
        if(getStatus() != 2) {
            mAlertDialog.show();
        }
        setStatus((byte) 2);
    }

    public void setOnAddressClickListener(OnAddressClickListener listener){
        this.listener = listener;
    }

    /**
     * Schedules another location request after time milliseconds, unless the view is finished or
     * initStatus has not yet created mHandler.
     */
    public void startRunnable(long time){
        if(!isFinish && null!=mHandler){
            mHandler.postDelayed(mGetLocateAddressRunable,time);
        }
    }

    /**
     * Synchronized because status is read from the Timer thread. The mirror is re-read through
     * getStatus so that it matches what the base class stored.
     */
    @Override
    public synchronized void setStatus(byte status) {
        super.setStatus(status);
        mLocateStatus = getStatus();
    }

    /**
     * Returns true when the new status equals the current one, except for 4, which is never
     * treated as a repeat. It also returns true for 0 unless a retry is pending. Example: current
     * 3, new 3 gives true; current 4, new 4 gives false; new 0 with mLocateStatus 1 gives false.
     */
    @Override
    public boolean dispathStatus(byte status) {
        byte mode = this.getStatus();
        if (mode == status && status != 4) {
            return true;
        }else if(status == 0 && mLocateStatus != 1){
            return true;
        }else{
            return false;
        }
    }

}
