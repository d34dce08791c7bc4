/*
 * Shows whether the device is in WiFi punch-clock range and builds the punch request carrying the
 * matched access point's MAC address. When the response lists WiFi entries, initStatus starts
 * three repeating jobs on mHandler and mTimer: a 500 ms tick that animates the locating dots while
 * status is 0, a 2 s reset of status to 0 unless it is 4, and a 6 s check of the connected WiFi's
 * MAC that falls back to a scan. The scan-result receiver compares the scanned BSSIDs with the
 * list and sets 4 on a match or 1 otherwise. onDestroy stops the timer, unregisters the receiver
 * and ends the reposting.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiPunchStatusAreaView extends PunchStatusAreaView {

    public static final String TAG = WifiPunchStatusAreaView.class.getSimpleName();
    public ImageView mIvIcon;//状态图标
    public TextView mTvTitle; //顶部提示
    public TextView mTvLocating;//正在定位几个点
    public TextView mTvHint; //底部提示
    /**
     * Copy of the superclass status, refreshed by the constructor and by each setStatus call.
     */
    public byte mWifiStatus;

    //正在定位时候的定时器
    public Timer mTimer;
    /**
     * The Timer runs its task on its own background thread; the task only reads the status and
     * posts mLocatingRunnable to mHandler, so the TextView is changed on the Handler's thread.
     */
    public TimerTask mTimerTask;

    /**
     * Set only when the connected-WiFi check or the scan receiver finds a match; it stays null
     * until then and is what getRequest sends.
     */
    public String mMacAddress; //当前wifi的 mac地址
    public List<PunchWiFiDTO> mWifis; //wifi列表
    /**
     * Set in initReceiver; while it is null, statScare does nothing.
     */
    public WifiManager wifiManager;

    //开启耗时操作
    public Handler mHandler;

    public WifiPunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
        // Reads the status left by the superclass constructor so the copy starts in sync.
        mWifiStatus = getStatus();
    }

    /**
     * Set by onDestroy; both repeating runnables check it before reposting, so a pending callback
     * runs once more and then stops.
     */
    public boolean isFinish = false; //停止额外耗时操作

    @Override
    public View loadView() {
        // Inflates once and caches the view; initViews looks up children in mView, so this must
        // run before it.
        if (mView == null)
            mView = LayoutInflater.from(mActivity).inflate(R.layout.view_wifi_punch_status_area, null);
        return mView;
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initStatus() {
        // With no configured WiFi, no job starts and the status goes straight to 5.
        if (mResponse != null && (mResponse.getWifis()) != null && mResponse.getWifis().size() > 0) {
            mWifis = mResponse.getWifis();
            // A Handler created this way is bound to the calling thread's looper, and every
            // runnable below runs on that thread.
            mHandler = new Handler();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (getStatus() == 0) {
                        mHandler.post(mLocatingRunnable);
                    }
                }
            };
            // Sets wifiManager, which statScare needs, and registers the scan-result receiver.
            initReceiver();
            // Delay 0 and period 500 ms, so the first dot tick runs at once.
            mTimer.schedule(mTimerTask, 0, 500);
            mHandler.post(mWifiRunnable);
            mHandler.post(mGetWifiMacAddressRunable);
        } else {
            setStatus((byte) 5);
        }

    }

    public Runnable mWifiRunnable = new Runnable() {
        @Override
        public void run() {
            // Every 2 seconds the status returns to 0 unless a match (4) is held, so a status of 1
            // lasts at most until the next reset and the dots start again.
            if (getStatus() != 4)
                setStatus((byte) 0);
            if (!isFinish)
                mHandler.postDelayed(mWifiRunnable, 2000);
        }
    };

    public Runnable mGetWifiMacAddressRunable = new Runnable() {

        @Override
        public void run() {
            String currentMac = NetHelper.getCurrentWifiMacAddress(mActivity);
            boolean isExist = false;
            // Compares the connected MAC with each configured entry ignoring case and stops at the
            // first hit; an empty or null current MAC leaves isExist false and leads to a scan.
            if (mWifis != null && mWifis.size() > 0) {
                if (!TextUtils.isEmpty(currentMac)) {
                    for (PunchWiFiDTO wifi : mWifis) {
                        if (currentMac.equalsIgnoreCase(wifi.getMacAddress())){
                            isExist = true;
                            break;
                        } else {
                            isExist = false;
                        }
                    }
                }
                // On a match the connected MAC is stored for getRequest and the status becomes 4;
                // otherwise a scan is requested and its result arrives later in mReceiver.
                if (isExist) {
                    mMacAddress = currentMac;
                    setStatus((byte) 4);
                } else {
                    statScare();
                }
            } else {
                setStatus((byte) 5);
            }

            // Repeats every 6 seconds until onDestroy sets isFinish.
            if (!isFinish && mWifis != null && mWifis.size() > 0)
                mHandler.postDelayed(mGetWifiMacAddressRunable, 6000);

        }
    };

    public Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            // Cycles the dot text: lengths 0, 1 and 2 become 1, 2 and 3 dots; at 3 dots str stays
            // empty, so the next tick clears the text and the cycle restarts.
            String str = "";
            if (mTvLocating.getText().length() == 0) {
                str = ".";
            } else if (mTvLocating.getText().length() == 1) {
                str = "..";
            } else if (mTvLocating.getText().length() == 2) {
                str = "...";
            }
            // Checks the status again because it may have changed between the timer post and this
            // run.
            if (getStatus() == 0)
                mTvLocating.setText(str);
        }
    };

    public boolean isRegister;

    private void initReceiver() {

        wifiManager = (WifiManager) mActivity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // isRegister makes onDestroy unregister just once, since unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        mActivity.registerReceiver(mReceiver, filter);
        isRegister = true;
    }

    private void statScare(){
        if(wifiManager != null) {
            // The scan runs asynchronously, and its results come back through
            // SCAN_RESULTS_AVAILABLE_ACTION to mReceiver.
            wifiManager.startScan();
        }
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                //监听wifi扫描
                boolean scandState = false;
                List<ScanResult> wifiScanResults = NetHelper.getWifiList(mActivity);
                if (mWifis != null && mWifis.size() > 0) {
                    if (wifiScanResults != null && !wifiScanResults.isEmpty()) {
                        // For each configured WiFi, every scan result is checked; the first BSSID
                        // equal to the configured MAC ignoring case is saved in mMacAddress, in
                        // the form the scan reported it, and both loops end.
                        for (PunchWiFiDTO wifi: mWifis) {
                            for(ScanResult scanResult:wifiScanResults){
                                String bssid = scanResult.BSSID;
                                // A null BSSID becomes empty so that equalsIgnoreCase is never
                                // called on null.
                                if(bssid == null)
                                {
                                    bssid = "";
                                }
                                if(bssid.equalsIgnoreCase(wifi.getMacAddress())){
                                    scandState = true;
                                    mMacAddress = bssid;
                                    break;
                                }
                            }
                            if(scandState){
                                break;
                            }
                        }
                    }
                    // No match, or no scan results at all, gives status 1.
                    if(scandState){
                        setStatus((byte) 4);
                    } else {
                        setStatus((byte) 1);
                    }
                } else {
                    setStatus((byte) 5);
                }
            }
        }
    };


    @Override
    public synchronized void setStatus(byte status){
        // Keeps mWifiStatus equal to the superclass value after each change; the lock is this
        // view.
        super.setStatus(status);
        mWifiStatus = getStatus();
    }

    @Override
    public boolean dispathStatus(byte status) {
        boolean isDispatch = false;
        // A request for the current status returns true at once; otherwise only a request for 0
        // while the status is 4 returns true, and 1, 2, 3 and values without a case, such as 4 or
        // 5, return false.
        if (getStatus() == status) {
            return true;
        }
        switch (status) {
            case 1:
            case 2:
            case 3:
                isDispatch = false;
                break;
            case 0:
                if (getStatus() == 4)
                    isDispatch = true;
                else
                    isDispatch = false;
                break;
        }
        return isDispatch;
    }

    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setIdentification(LocalPreferences.getDeviceID(mActivity));
        // Coordinates are null in this request, so the only position data is mMacAddress, which is
        // null if no match has been found yet.
        cmd.setLatitude(null);
        cmd.setLongitude(null);
        cmd.setWifiMac(mMacAddress);
        return new PunchClockRequest(ModuleApplication.getContext(), cmd);
    }

    @Override
    public void currentFailed() {
        // Each current* method sets the icon, title, hint and visibility together; the hint is
        // always disabled and drawn in the same colour.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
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
    public void currentOutOfRange() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    public void currentInPositioning() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        // The only state that shows the dots animated by mLocatingRunnable.
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    public void currentNotOpened() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请连接指定WiFi");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    public void currentNotHasPermission() {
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

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer ends the dot ticks; callbacks already posted to mHandler still run
        // once, see isFinish and do not repost.
        if (mTimer != null)
            mTimer.cancel();
        if (mReceiver != null && isRegister) {
            mActivity.unregisterReceiver(mReceiver);
            isRegister = false;
        }
        isFinish = true;
        super.onDestroy();
    }



}
