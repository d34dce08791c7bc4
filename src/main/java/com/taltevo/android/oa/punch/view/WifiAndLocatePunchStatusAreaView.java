/*
 * Shows whether the user is in range to punch by watching two checks side by side: nearness to one
 * of the configured geo points, and a match between a nearby or connected WiFi MAC and one of the
 * configured WiFi entries. initStatus starts everything on a Handler: a 2-second loop that resets
 * stale states, a 6-second loop that checks the connected WiFi and falls back to a scan handled by
 * mReceiver, a one-off start of the shared location service, and a 500 ms Timer that animates the
 * locating dots. A WiFi match raises isWifiSuccess, after which location results only update
 * mLocateStatus and leave the shown status alone. onDestroy unregisters, cancels the timer and
 * sets isFinish so the looping runnables stop reposting.
 */
package com.taltevo.android.oa.punch.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The parent's status byte drives the current... display methods; this class keeps a second copy
 * of the location outcome so a WiFi success can stay on screen while location keeps running.
 */
public class WifiAndLocatePunchStatusAreaView extends PunchStatusAreaView {
    public static final String TAG = "WifiAndLocatePunchStatusAreaView";

    public ImageView mIvIcon;
    public TextView mTvTitle;
    public TextView mTvLocating;
    public LinearLayout mLlHint;
    public TextView mTvHintLocate;
    public TextView mTvHintOr;
    public TextView mTvHintWifi;

    /**
     * Created in initStatus on the calling thread, so every runnable below runs on that thread's
     * looper, including the dot animation the Timer hands over.
     */
    public Handler mHandler;

    /**
     * Taken lazily from the host PunchActivity in mGetLocateAddressRunable; stays null when
     * initStatus exits early, which the lifecycle methods check for.
     */
    public OALocationService locationService;
    public WifiManager wifiManager;

    /**
     * Runs after the parent constructor, so it starts from whatever status the parent already
     * holds.
     */
    public byte mLocateStatus = getStatus();

    /**
     * Set only by setWifiStatus; while true, location results write mLocateStatus but do not call
     * setStatus.
     */
    public boolean isWifiSuccess = false;

    public List<PunchGeoPointDTO> mGeoPoints;
    public List<PunchWiFiDTO> mWifis;
    /**
     * Written on every location callback, whatever the location type, so getRequest sends the
     * latest reported position.
     */
    public Double mLatitude;
    public Double mLongitude;
    /**
     * The MAC that matched last, from the connected WiFi or a scan result; stays null until some
     * match happens.
     */
    public String mMacAddress;

    /**
     * Set once in onDestroy; the self-reposting runnables check it before posting again.
     */
    public boolean isFinish = false;
    /**
     * Guards unregisterReceiver in onDestroy, since the receiver is registered only when
     * initStatus gets past its early return.
     */
    public boolean isRegister;

    /**
     * Timer callbacks run on a background thread, so the task only posts mLocatingRunnable to
     * mHandler instead of touching views itself.
     */
    public Timer mTimer;
    public TimerTask mTimerTask;

    public WifiAndLocatePunchStatusAreaView(Activity activity, ListPunchSupportiveAddressCommandResponse response, long organizationId) {
        super(activity, response, organizationId);
    }

    @Override
    public View loadView() {
        if (mView == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            // Inflated once and reused on later calls; passing a null root leaves layout params to
            // whoever adds the view.
            mView = inflater.inflate(R.layout.view_wifi_and_locate_punch_status_area, null);
        }
        return mView;
    }

    @Override
    public void initViews() {
        mIvIcon = mView.findViewById(R.id.iv_icon);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvLocating = mView.findViewById(R.id.tv_locating);
        mLlHint = mView.findViewById(R.id.linear_hint);
        mTvHintLocate = mView.findViewById(R.id.tv_hint_locate);
        mTvHintOr = mView.findViewById(R.id.tv_hint_or);
        mTvHintWifi = mView.findViewById(R.id.tv_hint_wifi);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The click handler acts by the status shown when tapped; any other status makes the tap
        // do nothing.
        mTvHintLocate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Status 3 leads to a retry: going back to 0 shows the positioning state again and
                // lets the Timer resume the dots.
                if (getStatus() == 3) {
                    setLocateStatus((byte) 0);
                } else if (getStatus() == 2) {
                    // Status 2 opens the system location settings page.
                    Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mActivity.startActivity(mIntent);
                    } catch (ActivityNotFoundException ex) {
                        // The location settings activity may not be found.
                        // In that case show the general settings.
                        mIntent.setAction(Settings.ACTION_SETTINGS);
                        // A failure of the general settings screen as well is swallowed, so the
                        // tap simply has no effect.
                        try {
                            mActivity.startActivity(mIntent);
                        } catch (Exception e) {
                        }
                    }

                } else if (getStatus() == 6) {
                    // Status 6 shows the permission dialog for the app.
                    PermissionUtils.showPermissionDialog(R.string.flavor_app_name, mActivity, 1);
                }
            }
        });
    }

    /**
     * Both geo points and WiFi entries must be non-empty; if either is missing the view shows
     * status 5 and none of the timers, receiver or location listener start.
     */
    @Override
    public void initStatus() {
        if (mResponse != null && mResponse.getGeoPoints() != null && mResponse.getGeoPoints().size() > 0
                && mResponse.getWifis() != null && mResponse.getWifis().size() > 0) {
            mGeoPoints = mResponse.getGeoPoints();
            mWifis = mResponse.getWifis();
        } else {
            setLocateStatus((byte) 5);
            return;
        }

        // Must exist before the Timer starts, because the first TimerTask run happens immediately
        // and posts to this handler.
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
        // Fires at once and then every 500 ms; the task only forwards work while status is 0.
        mTimer.schedule(mTimerTask, 0, 500);

        // Status 0 is set before the loops are posted so the first dot tick and the first checks
        // see the positioning state.
        setLocateStatus((byte) 0);
        initReceiver();
        // Each of these four runnables is posted once here; three of them then repost themselves,
        // while the location one only registers and starts the service.
        mHandler.post(mWifiRunnable);
        mHandler.post(mLocateRunnable);
        mHandler.post(mGetWifiMacAddressRunable);
        mHandler.post(mGetLocateAddressRunable);
    }

    /**
     * Uses the application context for WifiManager, while the receiver is registered on the
     * activity and so must be unregistered from it in onDestroy.
     */
    private void initReceiver() {
        wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Scan results arrive in mReceiver after statScare asks for a scan.
        mActivity.registerReceiver(mReceiver, intentFilter);
        isRegister = true;
    }

    /**
     * Whether the GPS location provider is enabled.
     */
    private boolean isProviderEnabled() {
        // Checks only the GPS provider; other providers being on still counts as disabled here.
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsProvider)
            return true;
        return false;
    }

    /**
     * Every 2 seconds, if both the shown status and mLocateStatus are 1, goes back to 0 so the
     * view shows positioning again until the next location result.
     */
    public Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            if (getStatus() == 1
                    && mLocateStatus == 1) {
                setLocateStatus((byte) 0);
            }

            // Stops reposting only after onDestroy; a post already queued still runs once more.
            if (!isFinish) {
                mHandler.postDelayed(mLocateRunnable, 2000);
            }
        }
    };

    /**
     * Keeps mLocateStatus and the shown status equal; the listener instead writes mLocateStatus
     * alone when WiFi has already succeeded.
     */
    private void setLocateStatus(byte status) {
        mLocateStatus = status;
        setStatus(status);
    }

    /**
     * Runs once from initStatus; onStart and onStop then restart and pause the same service.
     */
    public Runnable mGetLocateAddressRunable = new Runnable() {

        @Override
        public void run() {
            if (isFinish) {
                return;
            }

            // Assumes the host activity is a PunchActivity; any other activity makes this cast
            // throw.
            if (locationService == null) {
                locationService = ((PunchActivity) mActivity).locationService;
            }
            // Registers mListener before start so the first result is delivered to it.
            locationService.registerListener(mListener);
            locationService.start();

        }
    };

    /**
     * Same 2-second check as mLocateRunnable, but it only clears isWifiSuccess, because
     * setWifiStatus changes the shown status only for 4.
     */
    public Runnable mWifiRunnable = new Runnable() {
        @Override
        public void run() {
            if (getStatus() == 1
                    && mLocateStatus == 1) {
                setWifiStatus((byte) 0);
            }

            if (!isFinish) {
                mHandler.postDelayed(mWifiRunnable, 2000);
            }
        }
    };

    /**
     * Only 4 reaches setStatus; any other value just clears isWifiSuccess and leaves the screen as
     * it is.
     */
    private void setWifiStatus(byte status) {
        if (status == 4) {
            isWifiSuccess = true;
            setStatus(status);
        } else {
            isWifiSuccess = false;
        }
    }

    /**
     * Every 6 seconds compares the connected WiFi MAC with the configured list, ignoring case; a
     * miss starts a scan so mReceiver can look for a configured access point in range.
     */
    public Runnable mGetWifiMacAddressRunable = new Runnable() {
        @Override
        public void run() {
            // An empty or null result skips the loop, leaves isSuccess false and so falls through
            // to a scan.
            String currentMac = NetHelper.getCurrentWifiMacAddress(mActivity);
            if (mWifis != null && mWifis.size() > 0) {
                boolean isSuccess = false;
                if (!TextUtils.isEmpty(currentMac)) {
                    for (PunchWiFiDTO dto : mWifis) {
                        // Overwritten on each entry, so the loop must break on the first match to
                        // keep true.
                        isSuccess = currentMac.equalsIgnoreCase(dto.getMacAddress());
                        if (isSuccess) {
                            break;
                        }
                    }
                }
                if (isSuccess) {
                    mMacAddress = currentMac;
                    setWifiStatus((byte) 4);
                } else {
                    // No match on the connected WiFi: start a scan and let mReceiver decide the
                    // WiFi status.
                    statScare();
                }
            } else {
                setWifiStatus((byte) 5);
            }

            // The loop ends for good once the WiFi list is empty or onDestroy has run.
            if (!isFinish && mWifis != null && mWifis.size() > 0) {
                mHandler.postDelayed(mGetWifiMacAddressRunable, 6000);
            }
        }
    };

    /**
     * Adds one dot per tick up to three, then the length-3 case leaves text empty, so with the 500
     * ms timer the cycle is "", ".", "..", "..." and repeats every 2 seconds.
     */
    public Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            int length = mTvLocating.getText().length();
            String text = "";
            if (length == 0) {
                text = ".";
            } else if (length == 1) {
                text = "..";
            } else if (length == 2) {
                text = "...";
            }
            // Checked again here because the status can change between the Timer posting and this
            // running on the handler thread.
            if (getStatus() == 0) {
                mTvLocating.setText(text);
            }
        }
    };


    /**
     * Decides the location outcome from the reported type: the types in the first branch compare
     * the position with each geo point, 167 and 62/63 pick a status by permission and provider,
     * and other types change only the stored coordinates.
     */
    public BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();

            int result = location.getLocType();
            // Location types that carry a usable position
            if (result == 61 || result == 66 || result == 161) {
                // Both lists are checked again; with either empty the view shows status 5 and
                // clears isWifiSuccess.
                if (mGeoPoints != null && mGeoPoints.size() > 0
                        && mWifis != null && mWifis.size() > 0) {
                    boolean isSuccess = false;
                    for (PunchGeoPointDTO dto : mGeoPoints) {
                        double distance = PunchUtils.calculateDistance(mLongitude, mLatitude, dto.getLongitude(), dto.getLatitude());
                        // In range when the computed distance is strictly less than the point's
                        // allowed distance; points without a distance are skipped. For example, 80
                        // against 100 matches, while 100 against 100 does not.
                        if (dto.getDistance() != null && distance < dto.getDistance()) {
                            isSuccess = true;
                            break;
                        }
                    }

                    // A location match calls setLocateStatus even if WiFi already succeeded, so
                    // status 4 is shown either way.
                    if (isSuccess) {
                        setLocateStatus((byte) 4);
                    } else {
                        // Out of range: the cause picks the status, with no permission giving 6,
                        // GPS off giving 2 and otherwise 1, which the 2-second loop later turns
                        // back into 0.
                        if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                            if (!isWifiSuccess) {
                                setLocateStatus((byte) 6);
                            } else {
                                // WiFi already shows success, so only the location copy is updated
                                // and the shown status stays at 4.
                                mLocateStatus = 6;
                            }
                        } else {
                            boolean isProviderEnabled = isProviderEnabled();
                            if (!isProviderEnabled) {
                                if (!isWifiSuccess) {
                                    setLocateStatus((byte) 2);
                                } else {
                                    mLocateStatus = 2;
                                }
                            } else {
                                if (!isWifiSuccess) {
                                    setLocateStatus((byte) 1);
                                } else {
                                    mLocateStatus = 1;
                                }
                            }
                        }
                    }
                } else {
                    // setWifiStatus(5) only clears isWifiSuccess; setLocateStatus(5) is what
                    // changes the screen.
                    setWifiStatus((byte) 5);
                    setLocateStatus((byte) 5);
                }

            } else if (result == 167) {
                // Type 167 always leads to status 2, without checking permission or the provider.
                if (!isWifiSuccess) {
                    setLocateStatus((byte) 2);
                } else {
                    mLocateStatus = 2;
                }
            } else if (result == 62 || result == 63) {
                // Same permission and GPS checks as the out-of-range case, except that a working
                // GPS gives 3, the status whose hint click starts positioning again.
                if (!PermissionUtils.hasPermissionForLocation(mActivity)) {
                    if (!isWifiSuccess) {
                        setLocateStatus((byte) 6);
                    } else {
                        mLocateStatus = 6;
                    }
                } else {
                    boolean isProviderEnabled = isProviderEnabled();
                    if (!isProviderEnabled) {
                        if (!isWifiSuccess) {
                            setLocateStatus((byte) 2);
                        } else {
                            mLocateStatus = 2;
                        }
                    } else {
                        if (!isWifiSuccess) {
                            setLocateStatus((byte) 3);
                        } else {
                            mLocateStatus = 3;
                        }
                    }
                }
            }
        }
    };

    /**
     * Only asks the system for a scan; the outcome arrives later through
     * SCAN_RESULTS_AVAILABLE_ACTION in mReceiver.
     */
    private void statScare() {
        if (wifiManager != null) {
            wifiManager.startScan();
        }
    }

    /**
     * Looks for any scan result whose BSSID equals a configured MAC, ignoring case; the outer loop
     * goes over configured entries, so the first configured entry with an access point in range
     * wins.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the latest scan list through NetHelper and ignores the broadcast's extras.
            List<ScanResult> wifiList = NetHelper.getWifiList(mActivity);
            if (mWifis != null && mWifis.size() > 0) {
                boolean isSuccess = false;
                if (!wifiList.isEmpty()) {
                    for (PunchWiFiDTO dto : mWifis) {
                        for (ScanResult result : wifiList) {
                            String BSSID = result.BSSID;
                            // A null BSSID is turned into an empty string so equalsIgnoreCase can
                            // be called on it.
                            if (BSSID == null) {
                                BSSID = "";
                            }
                            // mMacAddress takes the BSSID as reported by the scan, keeping its
                            // case rather than the configured entry's case.
                            if (BSSID.equalsIgnoreCase(dto.getMacAddress())) {
                                isSuccess = true;
                                mMacAddress = BSSID;
                                break;
                            }
                        }
                        if (isSuccess) {
                            break;
                        }
                    }
                }
                if (isSuccess) {
                    setWifiStatus((byte) 4);
                } else {
                    // No match sets 1, which only clears isWifiSuccess; the shown status is left
                    // to the location outcome.
                    setWifiStatus((byte) 1);
                }
            } else {
                // Configured WiFi list is empty, so WiFi cannot succeed; this only clears
                // isWifiSuccess.
                setWifiStatus((byte) 5);
            }
        }
    };

    /**
     * True only when the shown status equals the given byte exactly.
     */
    @Override
    public boolean dispathStatus(byte status) {
        return getStatus() == status;
    }

    /**
     * Builds the punch request from the latest state; latitude, longitude and MAC may still be
     * null if no location result or WiFi match has arrived.
     */
    @Override
    public RestRequestBase getRequest() {
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(mOrganizationId);
        cmd.setIdentification(LocalPreferences.getDeviceID(mActivity));
        cmd.setLatitude(mLatitude);
        cmd.setLongitude(mLongitude);
        cmd.setWifiMac(mMacAddress);
        return new PunchClockRequest(ModuleApplication.getContext(), cmd);
    }

    /**
     * Positioning state: the dots view is visible and both hints are disabled and shown in colour
     * 007.
     */
    @Override
    public void currentInPositioning() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("\u5b9a\u4f4d\u4e2d");
        mTvLocating.setVisibility(View.VISIBLE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("\u8bf7\u524d\u5f80\u6307\u5b9a\u529e\u516c\u5730\u70b9");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("\u6216");
        mTvHintWifi.setText("\u8fde\u63a5\u6307\u5b9aWiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * In-range state: the dots and the whole hint row are hidden and the hint texts are cleared.
     */
    @Override
    public void currentSuccess() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("\u4f60\u5df2\u5728\u6253\u5361\u8303\u56f4\u5185");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.GONE);
        mTvHintLocate.setText("");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("");
        mTvHintWifi.setText("");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    public void currentOutOfRange() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("\u672a\u5728\u6253\u5361\u8303\u56f4\u5185");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("\u8bf7\u524d\u5f80\u6307\u5b9a\u529e\u516c\u5730\u70b9");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("\u6216");
        mTvHintWifi.setText("\u8fde\u63a5\u6307\u5b9aWiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Unlike the out-of-range state, the locate hint is enabled and shown in colour 099, so a tap
     * reaches the initListener handler.
     */
    @Override
    public void currentFailed() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("\u672a\u5728\u6253\u5361\u8303\u56f4\u5185");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("\u5b9a\u4f4d\u5931\u8d25\uff0c\u91cd\u65b0\u5b9a\u4f4d");
        mTvHintLocate.setEnabled(true);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
        mTvHintOr.setText("\u6216");
        mTvHintWifi.setText("\u8fde\u63a5\u6307\u5b9aWiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * The locate hint is enabled with its own text; the WiFi hint stays disabled.
     */
    @Override
    public void currentNotOpened() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("\u672a\u5728\u6253\u5361\u8303\u56f4\u5185");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("\u8bf7\u6253\u5f00\u5b9a\u4f4d\u670d\u52a1");
        mTvHintLocate.setEnabled(true);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
        mTvHintOr.setText("\u6216");
        mTvHintWifi.setText("\u8fde\u63a5\u6307\u5b9aWiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Uses its own icon, shows the hint row with only the middle text set, and disables both
     * clickable hints.
     */
    @Override
    public void currentUnset() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("\u672a\u8bbe\u7f6e\u6253\u5361\u89c4\u5219");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("\u8bf7\u901a\u77e5\u7ba1\u7406\u4eba\u5458\u8bbe\u7f6e");
        mTvHintWifi.setText("");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Enables the locate hint so a tap can reach the permission branch of the click handler.
     */
    @Override
    public void currentNotHasPermission() {
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("\u672a\u5728\u6253\u5361\u8303\u56f4\u5185");
        mTvLocating.setVisibility(View.GONE);
        mLlHint.setVisibility(View.VISIBLE);
        mTvHintLocate.setText("\u8bf7\u5141\u8bb8\u4f7f\u7528\u5b9a\u4f4d");
        mTvHintLocate.setEnabled(true);
        mTvHintLocate.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_099));
        mTvHintOr.setText("\u6216");
        mTvHintWifi.setText("\u8fde\u63a5\u6307\u5b9aWiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mActivity.getResources().getColor(R.color.sdk_color_007));
    }

    /**
     * Pauses location updates while the page is stopped; the listener stays registered so onStart
     * can resume.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (locationService != null) {
            locationService.stop();
        }
    }

    /**
     * Resumes the same service after onStop; does nothing when initStatus exited before the
     * service was fetched.
     */
    @Override
    public void onStart() {
        if (locationService != null) {
            locationService.start();
        }
    }

    /**
     * Order matters: the listener is removed before the service stops, the receiver is
     * unregistered only if it was registered, and the timer is cancelled before isFinish ends the
     * handler loops.
     */
    @Override
    public void onDestroy() {
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        if (mReceiver != null && isRegister) {
            mActivity.unregisterReceiver(mReceiver);
            isRegister = false;
        }
        // Cancelling stops further TimerTask runs, so no new dot updates are posted.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Runnables already queued on mHandler still run once; the looping ones see this flag and
        // do not post again.
        isFinish = true;
        super.onDestroy();
    }
}
