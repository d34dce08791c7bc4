/*
 * Shows a full-screen poster ad decoded from a local image file and closes itself after a
 * countdown, a skip tap, a back press, or a tap whose action is dispatched. onCreate reads the
 * launch extras, wires the views, then decodes the image and starts the countdown, so later steps
 * rely on those fields already being set. Every exit goes through adsJump, which sets the activity
 * result before finish, and the overridden finish posts an AdsCompletedEvent on the default
 * EventBus.
 */
package com.taltevo.android.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

/**
 * The parameter types named here match the typed getters parseArgments uses for timeout, action
 * and supportSkip.
 */
@Router(value = {"internal/ads/poster", "internal/ads/poster/default"}, intParams = "timeout", byteParams = "action", booleanParams = {"supportSkip"})
public class PosterAdsActivity extends BaseFragmentActivity {

    public ImageView mImgPoster;
    public TextView mTvTimer;

    public String mUrl;
    public String mUri;
    public String mActionData;
    public byte mAction = ActionType.NONE.getCode();
    public int mTimeout = 0;
    public boolean mSupportSkip = true;

    public long mTimerStartTime = 0;
    public Bitmap mBitmap = null;

    // Pending ticks are never removed from this handler, so timer() checks isFinishing itself to
    // end the loop.
    public android.os.Handler mTimerHander = new android.os.Handler();
    public Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timer();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_ads);
        parseArgments();
        initViews();
        display();
    }

    // Missing extras leave the strings null, the action at the NONE code, the timeout at 0 and
    // skip support off, replacing the field default of true.
    private void parseArgments() {
        Intent i = getIntent();
        mUrl = i.getStringExtra("url");
        mUri = i.getStringExtra("uri");
        mActionData = i.getStringExtra("actionData");
        mAction = i.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = i.getIntExtra("timeout", 0);
        mSupportSkip = i.getBooleanExtra("supportSkip", false);
    }

    private void initViews() {
        mImgPoster = (ImageView) findViewById(R.id.img_poster);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mImgPoster.setOnClickListener(mOnClickListener);
        mTvTimer.setOnClickListener(mOnOneTimeClickListener);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }

        // The timer view is only ever made visible here; otherwise it keeps its layout visibility,
        // and its click handler still checks mSupportSkip.
        if (mSupportSkip) {
            mTvTimer.setVisibility(View.VISIBLE);
        }

        /*
         * 沉浸式全屏：
         * SYSTEM_UI_FLAG_LAYOUT_STABLE: 状态条或导航条显示、隐藏时保持布局稳定。
         * SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION: 让窗体布局延伸到导航条之下。
         * SYSTEM_UI_FLAG_HIDE_NAVIGATION: 隐藏导航条。
         * SYSTEM_UI_FLAG_FULLSCREEN: 隐藏状态条。
         * SYSTEM_UI_FLAG_LOW_PROFILE: 弱化系统栏图标。
         * SYSTEM_UI_FLAG_IMMERSIVE_STICKY: 用户划出系统栏后会自动再次隐藏。
         */
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        mImgPoster.setSystemUiVisibility(uiOptions);
    }

    private void display() {
        // decodeFile reads mUrl as a file path and yields null if decoding fails, which leaves the
        // view empty while the countdown still runs.
        mBitmap = BitmapFactory.decodeFile(mUrl);
        mImgPoster.setImageBitmap(mBitmap);

        startTimer();
    }

    private void startTimer() {
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer() {
        if (isFinishing()) {
            return ;
        }

        // Remaining time is recomputed from the wall-clock start on each tick, so handler delays
        // never accumulate; e.g. with timeout 5 the first tick sees about 5000 ms and shows "5",
        // and 950 ms later about 4050 shows "4". A timeout of 0 reaches the else branch at once
        // and closes the ad with RESULT_OK.
        long delt = mTimerStartTime + mTimeout*1000 - System.currentTimeMillis();
        if (0 < delt) {
            mTvTimer.setText(String.valueOf(delt/1000) + " 秒跳过");
            mTimerHander.postDelayed(mTimerRunnable, 950);
        } else {
            adsJump(true);
        }
    }

    public MildClickListener mOnClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.img_poster:
                    // With action code 0 the tap is ignored and the poster stays up.
                    if (0 == mAction) {
                        return;
                    }
                    // The ad closes only when the dispatcher returns true; otherwise the poster
                    // and countdown keep running.
                    if (DispatchingController.forward(PosterAdsActivity.this, mAction, "", mActionData)) {
                        adsJump(true);
                    }
                    break;
            }
        }
    };

    public View.OnClickListener mOnOneTimeClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tv_timer:
                if (mSupportSkip) {
                    adsJump(true);
                }
                break;
        }
    };

    private void adsJump(boolean jump) {
        if (jump) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // Every exit path, including timer expiry and back, reaches this override, so each one posts
    // the completion event.
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new AdsCompletedEvent());
    }

    @Override
    public void onBackPressed() {
        // Back finishes with RESULT_CANCELED, unlike timer expiry, skip and dispatch, which report
        // RESULT_OK.
        adsJump(false);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the bitmap decoded in display(); the checks cover a failed decode and an already
        // recycled bitmap.
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
