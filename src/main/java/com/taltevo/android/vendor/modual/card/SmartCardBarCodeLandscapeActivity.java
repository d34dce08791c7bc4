/*
 * Shows a card's code as a full-brightness barcode, laid out in landscape by rotating the root
 * view, and closes on a tap. The code comes from the launch intent. When payment is supported, a
 * timer started in onResume and stopped in onPause runs initCard on the UI thread every 30 seconds
 * to regenerate and redraw the code. A screenshot listener, installed once storage permission is
 * granted, can end the activity with RESULT_OK. Scan events from the event bus go to
 * ScanSmartCardHelper while the activity is in the foreground.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.card.event.ScanSmartCardEvent;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartCardBarCodeLandscapeActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener {

    public ImageView imgView;

    public String defaultCode;
    /**
     * True only when launched through actionActivityForResult; together with isSmartCard it lets a
     * screenshot return RESULT_OK.
     */
    public boolean isFromCardMain;
    public boolean isSupportPay;
    /**
     * Created in onResume and cancelled and dropped in onPause, since a cancelled Timer cannot
     * schedule again.
     */
    public Timer timer;

    public CardModel cardModel;
    public TextView tvCode;

    public static final String KEY_CARD_MODEL = "key_card_model";
    public static final String KEY_DEFAULT_CODE = "key_default_code";
    public static final String KEY_FROM_CARD_MAIN = "key_from_card_main";

    public ScanSmartCardHelper scanSmartCardHelper;
    public ScreenShotListenManager screenShotListenManager;
    /**
     * Set only by initCard: false when the card has a standalone handler, true when its code is
     * generated from the card key.
     */
    public boolean isSmartCard;

    /**
     * context must be an Activity; otherwise the cast for the fade transition throws after the
     * activity has already been started.
     */
    public static void actionActivity(Context context, String cardModel, String defaultCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void actionActivityForResult(Context context, String cardModel, String defaultCode, int requestCode) {
        Intent intent = new Intent(context, SmartCardBarCodeLandscapeActivity.class);
        intent.putExtra(KEY_CARD_MODEL, cardModel);
        intent.putExtra(KEY_DEFAULT_CODE, defaultCode);
        intent.putExtra(KEY_FROM_CARD_MAIN, true);
        ((Activity) context).startActivityForResult(intent, requestCode);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smart_card_bar_code_landscape);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Forces maximum screen brightness while this window is shown.
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(attributes);
        parseData();
        initView();
        setListener();
        // Shows the intent's code at once; for pay-enabled cards the timer started in onResume may
        // replace it.
        showBarCode();
    }

    private void setListener() {
        // Request code 2 must match the check in onPermissionGranted, which installs the listener
        // once access is granted.
        if (!PermissionUtils.hasPermissionForStorage(this)) {
            PermissionUtils.requestPermissions(this,
                    PermissionUtils.PERMISSION_STORAGE,
                    2);
        } else {
            initScreenshotListener();
        }

        findViewById(R.id.layout_content).setOnClickListener(mildClickListener);
    }

    private void parseData() {
        isSupportPay = CardPreferences.isSupportPay(this);
        isFromCardMain = getIntent().getBooleanExtra(KEY_FROM_CARD_MAIN, false);
        // The card model arrives as a JSON string; if it is null, initCard does nothing and the
        // intent's code stays on screen.
        cardModel = GsonHelper.fromJson(getIntent().getStringExtra(KEY_CARD_MODEL), CardModel.class);
        defaultCode = getIntent().getStringExtra(KEY_DEFAULT_CODE);
    }

    private void initView() {
        imgView = findViewById(R.id.img_bar);
        View tvTip = findViewById(R.id.tv_tip);
        tvCode = findViewById(R.id.tv_bar);
        RelativeLayout rootLl = findViewById(R.id.root);
        // swap width and height and rotate the root by 90 degrees to show it in landscape
        int xPx = DensityUtils.displayHeight(this);
        int yPx = DensityUtils.displayWidth(this);
        ViewGroup.LayoutParams layoutParams = rootLl.getLayoutParams();
        layoutParams.height = yPx;
        layoutParams.width = xPx;
        rootLl.setLayoutParams(layoutParams);
        rootLl.setRotation(90f);
        // On a 1080x1920 portrait screen the root is sized 1920 by 1080 and rotates about its
        // centre (960,540). Shifting y by (1920-1080)/2 = 420 and x by -420 moves that centre to
        // (540,960), the screen centre.
        rootLl.setY((xPx - yPx) / 2);
        rootLl.setX((yPx - xPx) / 2);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.smart_card_bar_code_rotate); //加载动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The tip and code text stay hidden while the barcode image animates, and reappear
                // when it ends.
                tvTip.setVisibility(View.INVISIBLE);
                tvCode.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvTip.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });//设置动画监听
        imgView.startAnimation(animation);//开始动画
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            finish();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Nulling the field makes the next onResume build a fresh Timer.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (screenShotListenManager != null) {
            screenShotListenManager.stopListen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != screenShotListenManager) {
            screenShotListenManager.startListen();
        }
        // Only pay-enabled cards refresh: the task runs at once and then every 30 * 1000 ms = 30
        // seconds on the timer thread, until onPause cancels it.
        if (isSupportPay) {
            if (timer == null) {
                timer = new Timer();
            }
            // a TimerTask can only be scheduled once, so wrap it for every resume
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerTask.run();
                }
            }, 0, 30 * 1000);
        }
    }

    private void initCard() {
        if (cardModel == null) {
            return;
        }

        // A standalone handler keeps the intent's code. Otherwise a time-based key is built from
        // the card key and the code is derived from it, so each tick may show a new code.
        if (cardModel.getStandaloneHandler() != null) {
            isSmartCard = false;
        } else {
            isSmartCard = true;
            defaultCode = SmartCardUtils.getBarCode(this, SmartCardUtils.createKeyTOTP(cardModel.getSmartCardKey()));
        }
        showBarCode();
    }

    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Timer callbacks run off the UI thread, so initCard, which touches views, is posted
            // to it.
            runOnUiThread(new Runnable() {
                public void run() {
                    initCard();
                }
            });
        }
    };

    private void showBarCode() {
        // A code that Utils.isNullString rejects leaves the previous image and text in place.
        if (Utils.isNullString(defaultCode)) {
            return;
        }

        ((ViewGroup) tvCode.getParent()).getViewTreeObserver().
                addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    // Runs on the next pre-draw pass, when imgView has its measured size, so the
                    // barcode is encoded at the image's exact pixel size; removing the listener
                    // first means each showBarCode call encodes once.
                    @Override
                    public boolean onPreDraw() {
                        ((ViewGroup) tvCode.getParent()).getViewTreeObserver().removeOnPreDrawListener(this);
                        Bitmap bitmap = Encoder.createBarcode(defaultCode, imgView.getMeasuredWidth(),
                                imgView.getMeasuredHeight(), Color.BLACK, Color.WHITE, false);
                        imgView.setImageBitmap(bitmap);
                        return true;
                    }
                });
        // The text appears immediately, while the bitmap follows on the next draw.
        tvCode.setText(defaultCode);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 2, the storage request from setListener, installs the screenshot listener.
        if (requestCode == 2) {
            initScreenshotListener();
        }
    }

    @Override
    public void onPermissionDenied(int grantedCode) {
        PermissionUtils.showPermissionDialog(R.string.flavor_app_name, this, grantedCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first; super runs only when it reports the result as
        // not handled.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void initScreenshotListener() {
        // Created once; listening starts in onResume, not here.
        if (screenShotListenManager == null) {
            screenShotListenManager = ScreenShotListenManager.newInstance(this);
            screenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        public void onShot(String imagePath) {
                            // Only time-based cards opened by actionActivityForResult close on a
                            // screenshot; any other screenshot is ignored.
                            if (isSmartCard && isFromCardMain) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSmartCardEvent(ScanSmartCardEvent event) {
        // Events arriving while another screen is in front are dropped; the helper is built on
        // first use and reused after that.
        if (event == null || !isForeground()) {
            return;
        }

        if (scanSmartCardHelper == null) {
            scanSmartCardHelper = new ScanSmartCardHelper(this);
        }
        scanSmartCardHelper.getScanSmartCardReq(event.getKey(), event.getScanTime(), event.getSmartCardType());
    }
}
