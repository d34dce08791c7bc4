/*
 * Shows the post-connection screen and logs the user out of the Wi-Fi session when they pull down
 * on a PullAnimView. onCreate inflates the layout, initView wires the pull view and the back
 * button and schedules a delayed fade-in, and initData reads the account extra and builds a
 * WifiSDK from the static appKey and appSecret. A pull start calls wifiLogout. On success,
 * changeView plays a timed switch to a dark icon, a logged-out message and a fading-in back
 * button. The outcome is then passed to pullAnimView.updateView.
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

import cn.eshore.wifisdk.WifiSDK;
import cn.eshore.wifisdk.WifiSDKResultListener;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.wifi.view.PullAnimView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.NetHelper;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;

public class WifiConnectSuccessActivity extends BaseFragmentActivity implements PullAnimView.OnPullAnimListener {

    public final static String TAG = WifiConnectSuccessActivity.class.getSimpleName();

    /**
     * Built in initData with this activity as context and used only by wifiLogout.
     */
    public WifiSDK wifiSDK;
    /**
     * Read from the KEY_USER_ACCOUNT extra in initData and passed to logout; an empty value makes
     * wifiLogout skip the SDK call.
     */
    public String account;
    public PullAnimView pullAnimView;

    public TextView tvSlogan;
    public TextView tvWifiHint;
    public TextView tvPullDown;
    public ImageView imgWifi;
    public Button btnBack;

    /**
     * 0 as an ARGB int is fully transparent; changeView gives it to the pull view at the 500 ms
     * step, replacing the white set in initView.
     */
    public static final int NO_COLOR = 0;
    public static final int SKY_BLUE = 0xFF4ACDDE;
    /**
     * Opaque grey (alpha byte 0xFF) used for the logged-out message text in changeView.
     */
    public static final int GREY_DARK = 0xFF8f8f95;


    /**
     * The extra key shared by actionActivity, which writes the account, and initData, which reads
     * it back.
     */
    public static String KEY_USER_ACCOUNT = "key_user_account";

    //SDK相关参数
    public static String appKey = "YOUR_APP_KEY";
    /**
     * Static, so every instance shares these values; initData passes both to the WifiSDK
     * constructor.
     */
    public static String appSecret = "YOUR_APP_SECRET";

    /**
     * Puts the account under KEY_USER_ACCOUNT and the display name under "displayName". No
     * FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void actionActivity(Context context, String account, String displayName) {
        Intent actionIntent = new Intent(context, WifiConnectSuccessActivity.class);
        actionIntent.putExtra(KEY_USER_ACCOUNT, account);
        actionIntent.putExtra("displayName", displayName);
        context.startActivity(actionIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls resolve against it.
        setContentView(R.layout.activity_wifi_connect_success);
        // mActionBarTitle is not declared here, so it comes from BaseFragmentActivity.
        setTitle(mActionBarTitle);
        // Both steps run synchronously in onCreate, so wifiSDK and account are set before any pull
        // event can reach wifiLogout.
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {
        // Only the home item finishes the activity, but true is returned for every item, so all
        // selections count as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    private void initView() {
        pullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        pullAnimView.setColor(Color.WHITE);
        // Registering this activity is what routes a pull start to onPullAnimStarted and so to
        // wifiLogout.
        pullAnimView.setOnPullAnimListener(this);
        pullAnimView.setEnabled(true);
        imgWifi = (ImageView) findViewById(R.id.img_wifi);
        tvWifiHint = (TextView) findViewById(R.id.tv_wifi_hint);
        tvPullDown = (TextView) findViewById(R.id.tv_pull_down);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);

        // changeView later sets this button VISIBLE and fades it in; until then its visibility
        // comes from the layout.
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

            // The main-looper handler runs the reveal 100 ms after onCreate. The image, hint and
            // pull-down views fade from alpha 0 to 1 over 200 ms, so they are fully shown at about
            // 300 ms. The slogan becomes visible at 100 ms with no fade.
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
        ELog.d(TAG, "initData() appKey = " + appKey);

        // Read here, after the views exist, because wifiLogout relies on this field.
        account = getIntent().getStringExtra(KEY_USER_ACCOUNT);
        wifiSDK = new WifiSDK(this, appKey, appSecret);
    }


    /**
     * 调用SDK接口,传入用户在线的account进行下线.
     */
    private void wifiLogout() {
        ELog.d(TAG, "wifiLogout() account = " + account);

        // In a debuggable build no SDK call is made. The SSID is read only for the log line, then
        // changeView runs and the pull view is told the logout succeeded.
        if (StaticUtils.isDebuggable()) {
            // Removes every double-quote character from the SSID string before logging it.
            String wifiName = NetHelper.getCurrentWifiSSID(this).replace("\"", "");

            ELog.d(TAG, "wifiLogout() debug mode, wifiName = " + wifiName);
            changeView();
            pullAnimView.updateView(true);
            return;
        }

        // Only a non-empty account reaches the SDK. For an empty one, neither changeView nor
        // updateView is called.
        if (!account.isEmpty()) {
            ELog.d(TAG, "wifiLogout() wifiSDK.logout");
            wifiSDK.logout(account, new WifiSDKResultListener() {
                @Override
                public void onResult(final boolean success, String result) {
                    // A failure shows a toast and a success plays changeView. In both cases
                    // updateView gets the same flag, so the pull view mirrors the SDK result.
                    if (!success) {
                        ToastManager.showToastShort(WifiConnectSuccessActivity.this, R.string.toast_wifi_logout_error);
                    } else {
                        changeView();
                    }
                    pullAnimView.updateView(success);
                }
            });
        }
    }


    /**
     * 下拉释放后显示的下线成功界面，以及从上线页面转到下线页面改变相应的颜色
     */
    private void changeView() {
        // All three delays count from this call: the icon swaps at 300 ms, the background and
        // message change at 400 ms, and the pull view clears and the back button fades in at 500
        // ms. The fade lasts 200 ms, so the sequence ends at about 700 ms.
        final Handler handler = new Handler(getMainLooper());

        // The three text views are hidden at once, so from 0 to 400 ms only the icon is left on
        // screen.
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
                // The background is set to the same dark drawable, replacing the tinted background
                // applied in initView.
                imgWifi.setBackgroundResource(R.drawable.ic_wifi_dark);

                tvWifiHint.setVisibility(View.VISIBLE);
                tvWifiHint.setText("您已成功下线!");
                tvWifiHint.setTextColor(GREY_DARK);
                // The single-argument setTextSize uses SP units, so this is 14 sp.
                tvWifiHint.setTextSize(14);

            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the pull view's colour comes in the same step as the back button
                // fade-in.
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
        // Each pull start triggers one logout attempt through wifiLogout.
        wifiLogout();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, whatever state the logout is in.
        this.finish();
    }
}
