/*
 * Shows the post-connection screen and logs out of the Wi-Fi portal through PortalSDK when the
 * user pulls down on a PullAnimView. onCreate inflates the layout, initView wires the views and
 * schedules a delayed fade-in, and initData builds the SDK object. A pull start runs wifiLogout.
 * In a debuggable build it skips the SDK and plays the success path straight away. Otherwise it
 * reads the callback's result string by substring: "1" means logged out, "7" means already logged
 * out. changeView plays the logged-out animation only in the first case, and every path ends with
 * pullAnimView.updateView.
 */
package com.taltevo.android.plugin.wifi;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.wifi.view.PullAnimView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;

public class WifiConnectSuccessActivity2 extends BaseFragmentActivity implements PullAnimView.OnPullAnimListener {

    public final static String TAG = WifiConnectSuccessActivity2.class.getSimpleName();

    /**
     * Created in initData with this activity as context; only wifiLogout calls it.
     */
    public PortalSDK portalSDK;
    public PullAnimView pullAnimView;

    public TextView tvSlogan;
    public TextView tvWifiHint;
    public TextView tvPullDown;
    public ImageView imgWifi;
    public Button btnBack;

    /**
     * 0 as an ARGB int is fully transparent; changeView sets it on the pull view at 500 ms.
     */
    public static final int NO_COLOR = 0;
    /**
     * Opaque grey for the logged-out message text.
     */
    public static final int GREY_DARK = 0xFF8f8f95;


    /**
     * Only a display name is passed as an extra. The context should be an Activity, since no
     * new-task flag is set.
     */
    public static void actionActivity(Context context, String displayName) {
        Intent actionIntent = new Intent(context, WifiConnectSuccessActivity2.class);
        actionIntent.putExtra("displayName", displayName);
        context.startActivity(actionIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView's findViewById calls.
        setContentView(R.layout.activity_wifi_connect_success);
        setTitle(mActionBarTitle);
        initView();
        // initData runs right after initView in onCreate, so portalSDK is set before any pull can
        // reach wifiLogout.
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {
        // Only home finishes the activity, but every item is reported as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    private void initView() {
        pullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        pullAnimView.setColor(Color.WHITE);
        // Registering this activity routes a pull start to onPullAnimStarted.
        pullAnimView.setOnPullAnimListener(this);
        pullAnimView.setEnabled(true);
        imgWifi = (ImageView) findViewById(R.id.img_wifi);
        tvWifiHint = (TextView) findViewById(R.id.tv_wifi_hint);
        tvPullDown = (TextView) findViewById(R.id.tv_pull_down);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);

        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                finish();
            }
        });

        TintUtils.tintViewBackground(imgWifi, ContextCompat.getColor(this, R.color.sdk_color_theme));

        {
            //初始设置不显示
            imgWifi.setVisibility(View.GONE);
            tvWifiHint.setVisibility(View.GONE);
            tvPullDown.setVisibility(View.GONE);
            tvSlogan.setVisibility(View.GONE);

            // After 100 ms on the main looper, all four views become visible. The image, hint and
            // pull-down views fade from 0 to 1 alpha over 200 ms; the slogan shows without a fade.
            Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgWifi.setVisibility(View.VISIBLE);
                    tvWifiHint.setVisibility(View.VISIBLE);
                    tvPullDown.setVisibility(View.VISIBLE);
                    tvSlogan.setVisibility(View.VISIBLE);

                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgWifi, "alpha", 0, 1);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setDuration(200);
                    objectAnimator.start();

                    objectAnimator = ObjectAnimator.ofFloat(tvWifiHint, "alpha", 0, 1);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setDuration(200);
                    objectAnimator.start();

                    objectAnimator = ObjectAnimator.ofFloat(tvPullDown, "alpha", 0, 1);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    objectAnimator.setDuration(200);
                    objectAnimator.start();
                }
            }, 100);
        }

    }

    private void initData() {
        portalSDK = new PortalSDK(this);
    }


    /**
     * 调用SDK接口进行下线.
     */
    private void wifiLogout() {
        ELog.d(TAG, "wifiLogout() ");

        // Debuggable builds bypass the portal. The SSID is read, with double quotes removed, only
        // for logging; then changeView runs and updateView reports success.
        if (StaticUtils.isDebuggable()) {
            String wifiName = NetHelper.getCurrentWifiSSID(this).replace("\"", "");

            ELog.d(TAG, "wifiLogout() debug mode, wifiName = " + wifiName);
            changeView();
            pullAnimView.updateView(true);
            return;
        }


        ELog.d(TAG, "wifiLogout() wifiSDK.logout");
        // The result string is logged before the flag is checked, so failed calls also leave their
        // string in the log.
        portalSDK.logout(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean b, String s) {
                ELog.d(TAG, "wifiLogout() " + s);
                // isSuccess starts as the flag and is cleared on every branch that is not the "1"
                // case, so updateView sees false for both the already-offline and the error
                // toasts.
                boolean isSuccess = b;
                if (!b) {
                    ToastManager.showToastShort(WifiConnectSuccessActivity2.this, R.string.toast_wifi_logout_error);
                } else {

                    // 返回结果含"1"表示下线成功，含"7"表示用户已下线
                    if (s.contains("1")) {
                        changeView();
                    } else {
                        if (s.contains("7")) {
                            ToastManager.showToastShort(WifiConnectSuccessActivity2.this, "用户已经下线");
                        } else {
                            ToastManager.showToastShort(WifiConnectSuccessActivity2.this, R.string.toast_wifi_logout_error);
                        }
                        isSuccess = false;
                    }

                }
                pullAnimView.updateView(isSuccess);
            }
        });

    }


    /**
     * 下拉释放后显示的下线成功界面，以及从上线页面转到下线页面改变相应的颜色
     */
    private void changeView() {
        // Delays count from this call: 300 ms dark icon, 400 ms background and message, 500 ms
        // pull view cleared and back button fading in for 200 ms, so the sequence ends at about
        // 700 ms.
        final Handler handler = new Handler(getMainLooper());

        // The texts are hidden at once, leaving only the icon shown until 400 ms.
        tvSlogan.setVisibility(View.GONE);
        tvPullDown.setVisibility(View.GONE);
        tvWifiHint.setVisibility(View.GONE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setImageResource(R.drawable.ic_wifi_dark);
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgWifi.setBackgroundResource(R.drawable.ic_wifi_dark);

                tvWifiHint.setVisibility(View.VISIBLE);
                tvWifiHint.setText("您已成功下线!");
                tvWifiHint.setTextColor(GREY_DARK);
                // setTextSize with one argument uses SP units.
                tvWifiHint.setTextSize(14);

            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the pull view's colour and revealing the back button happen together in
                // the last step.
                pullAnimView.setColor(NO_COLOR);

                btnBack.setVisibility(View.VISIBLE);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(btnBack, "alpha", 0, 1);
                objectAnimator.setInterpolator(new DecelerateInterpolator());
                objectAnimator.setDuration(200);
                objectAnimator.start();

            }
        }, 500);

    }


    @Override
    public void onPullAnimStarted() {
        // Each pull start triggers one logout attempt.
        wifiLogout();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        this.finish();
    }
}
