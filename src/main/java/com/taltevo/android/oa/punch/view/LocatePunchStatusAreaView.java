/*
 * Shows whether the user's current position is inside any configured punch-in area and builds the
 * punch request from that position. initStatus starts three loops on a main-thread Handler when
 * the response has geo points: a 2-second loop that moves status 1 back to 0, a 500 ms Timer that
 * animates the "locating" dots while status is 0, and a one-time registration of mListener on the
 * activity's location service. Each location callback compares the fix against every geo point and
 * sets a status code, with permission and GPS checks when the fix is out of range or has failed.
 * setStatus mirrors the base status into mLocateStatus, which the loops and click handler read.
 * onStop and onStart pause and resume updates, and onDestroy unregisters the listener, cancels the
 * Timer and sets isFinish to end the loops.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.OALocationService;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 打卡位置状态区域
 */
public class LocatePunchStatusAreaView extends PunchStatusAreaView {
    public static final String TAG = LocatePunchStatusAreaView.class.getSimpleName();
    
    // ui
    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvLocating;
    public TextView mTvHint;
    
    /**
     * Copied from the response only when it is non-null and non-empty, so it stays null when the
     * view goes straight to status 5.
     */
    public List<PunchGeoPointDTO> mGeoPoints;
    public OALocationService locationService;
    
    /**
     * Filled from every location callback, whatever its type, and read by getRequest; both stay
     * null until the first callback arrives.
     */
    public Double mLatitude;
    public Double mLongitude;
    
    /**
     * Set only in onDestroy; once true, mLocateRunnable stops posting itself and
     * mGetLocateAddressRunable does nothing.
     */
    public boolean isFinish = false;
    
    public Handler mHandler;
    public Timer mTimer;
    public TimerTask mTimerTask;
    
    /**
     * Local copy of the base status, kept equal to it by setStatus; only the status-3 click writes
     * it directly.
     */
    public byte mLocateStatus = getStatus();
    
    public LocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }
    
    @Override
    public void initData() {
    }
    
    @Override
    public void initViews() {
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
    }
    
    @Override
    public void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Status 3 is changed to 1 without calling setStatus, so the display only changes
                // when the next 2-second tick of mLocateRunnable moves 1 to 0. Status 2 opens
                // location settings and status 6 opens the permission dialog; any other status
                // does nothing here.
                if (mLocateStatus == 3) {
                    // 定位失败时点击，重新进入定位流程
                    mLocateStatus = 1;
                } else if (getStatus() == 2) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 某些设备打开定位设置，会出现异常，统一跳转到设置页
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e2) {
                            // Ignore Exception, may be ActivityNotFoundException
                        }
                    }
                } else if (getStatus() == 6) {
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, mActivity, 1);
                }
            }
        });
    }
    
    @Override
    public void initStatus() {
        // All three loops depend on a non-empty geo-point list, so with none the view only shows
        // status 5 and never starts location updates.
        if (mResponse != null && mResponse.getGeoPoints() != null && mResponse.getGeoPoints().size() > 0) {
            mGeoPoints = mResponse.getGeoPoints();
            
            // The Handler binds to the looper of the thread that calls initStatus, so the
            // runnables posted through it run there and not on the Timer thread.
            mHandler = new Handler();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mLocateStatus == 0) {
                        mHandler.post(mLocatingRunnable);
                    }
                }
            };
            // The Timer fires every 500 ms from the start, but it only posts work to the Handler
            // while mLocateStatus is 0.
            mTimer.schedule(mTimerTask, 0, 500);
            mHandler.post(mLocateRunnable);
            mHandler.post(mGetLocateAddressRunable);
        } else {
            // 未设置打卡地点
            setStatus((byte) 5);
        }
    }
    
    @Override
    public View loadView() {
        if (mView == null) {
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_locate_punch_status_area, null);
        }
        
        return mView;
    }
    
    @Override
    public boolean dispathStatus(byte status) {
    	// Returns true when the requested status is already current. Otherwise only a request for
    	// 0 can pass, and only when the locate status is not 1. For example, with current status
    	// 4, dispathStatus(0) returns true, while dispathStatus(4) with current status 1 returns
    	// false.
    	if (getStatus() == status) {
    		return true;
    	}
    	
    	if (status != 0 || mLocateStatus == 1) {
    		return false;
    	}
    	
    	return true;
    }
    
    @Override
    public void currentSuccess() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("你已在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("");
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    public void currentInPositioning() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    public void currentOutOfRange() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    public void currentNotHasPermission() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请允许使用定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }
    
    @Override
    public void currentNotOpened() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请打开定位服务");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }
    
    @Override
    public void currentFailed() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
    }
    
    @Override
    public void currentUnset() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请通知管理人员设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }
    
    public Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            // 不在范围内时，每隔 2 秒重新进入定位中状态
            if (mLocateStatus == 1) {
                setStatus((byte) 0);
            }
            
            // Reposts itself every 2000 ms until onDestroy, so it keeps running through onStop and
            // onStart.
            if (!isFinish) {
                mHandler.postDelayed(mLocateRunnable, 2000);
            }
        }
    };
    
    public Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            // Grows the dots by one on each 500 ms tick: ".", "..", "...", then the empty string
            // because a length of 3 matches no branch, and then the cycle repeats.
            int count = mTvLocating.getText().length();
            String text = "";
            if (count == 0) {
                text = ".";
            } else if (count == 1) {
                text = "..";
            } else if (count == 2) {
                text = "...";
            }
            
            // The status is checked again here because it may have changed between the Timer check
            // and this runnable running on the Handler thread.
            if (getStatus() == 0) {
                mTvLocating.setText(text);
            }
        }
    };
    
    public Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            if (isFinish) return;
            
            // The location service belongs to the hosting activity, so this cast requires the view
            // to live inside a PunchActivity.
            if (locationService == null) {
                locationService = ((PunchActivity)mActivity).locationService;
            }
            locationService.registerListener(mListener);
            locationService.start();
        }
    };
    
    /*
     * 监听发起定位请求
     */
    public BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mLatitude = bdLocation.getLatitude();
            mLongitude = bdLocation.getLongitude();
            
            int locType = bdLocation.getLocType();
            boolean inRange = false;
            switch (locType) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeOffLineLocation:
                case BDLocation.TypeNetWorkLocation:
                    if (mGeoPoints != null && mGeoPoints.size() > 0) {
                        for (PunchGeoPointDTO dto : mGeoPoints) {
                            // The helper takes longitude before latitude for both points. A point
                            // whose radius is null is skipped, and the distance must be strictly
                            // less than the radius, so a distance equal to the radius counts as
                            // out of range.
                            double distance = PunchUtils.calculateDistance(mLongitude, mLatitude, dto.getLongitude(), dto.getLatitude());
                            if (dto.getDistance() != null && distance < dto.getDistance()) {
                                inRange = true;
                                break;
                            }
                        }
                        if (inRange) {
                            setStatus((byte) 4);
                        } else {
                        	// When the fix is out of range, a missing permission wins over
                        	// everything else (status 6), then GPS being off (the settings dialog
                        	// and status 2), and only then status 1, which the 2-second loop turns
                        	// back into 0.
                        	if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                        		setStatus((byte) 6);
                            	return;
                            }
                            
                            if (!isProviderEnabled()) {
                                notOpenAlert();
                            } else {
                            	setStatus((byte) 1);
                            }
                        }
                    } else {
                        setStatus((byte) 5);
                    }
                    break;
                case BDLocation.TypeServerError:
                    // 服务端网络定位失败
                    notOpenAlert();
                    break;
                // Other failure types, and any types not listed, are ignored and leave the current
                // status unchanged.
                case BDLocation.TypeCriteriaException:
                case BDLocation.TypeNetWorkException:
                    if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                        setStatus((byte) 6);
                        return;
                    }
                    
                    if(!isProviderEnabled()){
                        notOpenAlert();
                    } else {
                        setStatus((byte) 3);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    
    @Override
    public void onStart() {
        super.onStart();
        
        // onStart restarts the updates that onStop paused; the listener stays registered until
        // onDestroy.
        if(locationService != null){
            locationService.start();
        }
    }
    
    @Override
    public void onStop(){
        super.onStop();
        
        if(locationService != null){
            locationService.stop();
        }
    }
    
    @Override
    public void onDestroy() {
        // Teardown order: the listener is removed before updates stop, and the Timer is cancelled
        // so its thread posts no more frames.
        if(locationService != null){
            locationService.unregisterListener(mListener);
            locationService.stop();
        }

        if(mTimer != null){
        	mTimer.cancel();
        }
        
        // Setting this flag prevents a mLocateRunnable that is already queued from posting itself
        // again.
        isFinish = true;
        
        super.onDestroy();
    }
    
    public AlertDialog mAlertDialog;
    
    // 定位未打开，要打开定位
    public void notOpenAlert() {
    	
    	if(mActivity == null){
    		return;
    		}
        // The dialog is built once and reused. Its positive button tries the location settings
        // screen and falls back to the general settings screen, matching the status-2 click path.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mActivity)
                    .setTitle("无法获取你的位置信息")
                    .setMessage("请打开定位服务，并允许" + mActivity.getResources().getString(R.string.flavor_app_name) + "使用定位服务")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                            try {
                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            	// 某些设备打开定位设置，会出现异常，统一跳转到设置页
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    mActivity.startActivity(intent);
                                } catch (Exception e2) {
                                    // Ignore Exception, may be ActivityNotFoundException
                                }
                            }
                            mAlertDialog.dismiss();
                        }
                    })
                    .create();
        }
        // Status 2 is set right after the dialog is shown, so repeated failing callbacks while
        // status is 2 do not show the dialog again.
        if (getStatus() != 2) {
            mAlertDialog.show();
        }
        
        setStatus((byte) 2);
    }
    
    /**
     * 判断 GPS 定位是否已打开
     */
    private boolean isProviderEnabled() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location still counts as "not opened".
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }
    
    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand command = new PunchClockCommand();
        command.setEnterpriseId(mOrganizationId);
        command.setIdentification(LocalPreferences.getDeviceID(mActivity));
        // These are the last received coordinates and can be null if no location callback has
        // arrived yet.
        command.setLatitude(mLatitude);
        command.setLongitude(mLongitude);
        command.setWifiMac(null);
        
        PunchClockRequest request = new PunchClockRequest(ModuleApplication.getContext(), command);
        
        return request;
    }
    
    /**
     * 
     * 设置当前状态
     */
    @Override
    public synchronized void setStatus(byte status) {
    	// Synchronized because location callbacks, the click handler and the Handler loops all
    	// change the status.
    	super.setStatus(status);
    	
    	mLocateStatus = getStatus();
    }
}
