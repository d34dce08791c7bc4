/*
 * Shows the post-connection screen and logs the Wi-Fi session out through WifiWebSDK when the user
 * pulls down on a PullAnimView. onCreate inflates the layout, initView wires the views and
 * schedules a delayed fade-in, and initData builds the SDK object. A pull start runs wifiLogout,
 * which needs no account and has no debug bypass. A logout counts as successful only when the
 * callback flag is true and the result string is exactly "0". Only then does changeView play the
 * timed logged-out animation; every outcome ends with pullAnimView.updateView.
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
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;

public class WifiConnectSuccessActivity1 extends BaseFragmentActivity implements PullAnimView.OnPullAnimListener {

    public final static String TAG = WifiConnectSuccessActivity1.class.getSimpleName();

    /**
     * Created in initData with this activity as its only argument; wifiLogout is its only user.
     */
    public WifiWebSDK wifiWebSDK;
    public PullAnimView pullAnimView;

    public TextView tvSlogan;
    public TextView tvWifiHint;
    public TextView tvPullDown;
    public ImageView imgWifi;
    public Button btnBack;

    /**
     * 0 as an ARGB int is fully transparent; changeView gives it to the pull view at 500 ms,
     * replacing the white from initView.
     */
    public static final int NO_COLOR = 0;
    /**
     * Opaque grey for the logged-out message text.
     */
    public static final int GREY_DARK = 0xFF8f8f95;


    /**
     * Only a display name is passed; no account is needed, because logout here takes just a
     * listener. The context should be an Activity, since no new-task flag is added.
     */
    public static void actionActivity(Context context, String displayName) {
        Intent actionIntent = new Intent(context, WifiConnectSuccessActivity1.class);
        actionIntent.putExtra("displayName", displayName);
        context.startActivity(actionIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views in it.
        setContentView(R.layout.activity_wifi_connect_success);
        // mActionBarTitle comes from BaseFragmentActivity.
        setTitle(mActionBarTitle);
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem menuItem) {
        // Only the home item finishes the activity, but every item is reported as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    private void initView() {
        pullAnimView = (PullAnimView) findViewById(R.id.id_pull_anim);
        pullAnimView.setColor(Color.WHITE);
        // Registering this activity routes pull starts to onPullAnimStarted.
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

            // The main-looper handler reveals all four views after 100 ms. Three of them fade in
            // linearly over 200 ms and are fully visible at about 300 ms; the slogan appears
            // without a fade.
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
        // Runs in onCreate right after initView, so the SDK exists before any pull can call
        // wifiLogout.
        wifiWebSDK = new WifiWebSDK(this);
    }


    /**
     * 调用SDK接口进行下线.
     */
    private void wifiLogout() {
        ELog.d(TAG, "wifiLogout() ");


        ELog.d(TAG, "wifiLogout() wifiSDK.logout");
        // The SDK reports through one callback with a success flag and a result string.
        wifiWebSDK.logout(new WifiSDKResultListener() {
            @Override
            public void onResult(boolean b, String s) {
                // isSuccess starts as the flag and is cleared when the string is not "0". For
                // example, (true, "0") plays changeView and sends true; (true, "1") shows a toast
                // and sends false; (false, anything) shows a toast and ignores the string.
                boolean isSuccess = b;
                if (!b) {
                    ToastManager.showToastShort(WifiConnectSuccessActivity1.this, R.string.toast_wifi_logout_error);
                } else {
                    ELog.d(TAG, "wifiLogout() " + s);

                    // 返回"0"表示下线成功
                    if ("0".equals(s)) {
                        // "0".equals is null-tolerant, so a null string takes the else branch
                        // instead of throwing.
                        changeView();
                    } else {
                        ToastManager.showToastShort(WifiConnectSuccessActivity1.this, R.string.toast_wifi_logout_error);
                        isSuccess = false;
                    }
                }
                // One updateView call covers all three outcomes, so the pull view always gets the
                // final value of isSuccess.
                pullAnimView.updateView(isSuccess);
            }
        });

    }


    /**
     * 下拉释放后显示的下线成功界面，以及从上线页面转到下线页面改变相应的颜色
     */
    private void changeView() {
        // Delays count from this call: 300 ms dark icon, 400 ms background and message, 500 ms
        // pull view cleared and back button fading in for 200 ms, ending at about 700 ms.
        final Handler handler = new Handler(getMainLooper());

        // Hiding the text views at once leaves only the icon visible until the message returns at
        // 400 ms.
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
                // Clearing the pull colour and revealing the back button happen together, as the
                // last step.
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
        // Every pull start triggers one logout attempt.
        wifiLogout();
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity without waiting for any pending logout callback.
        this.finish();
    }
}
