/*
 * Plays a full-screen video ad from the URI in the launch extras, hides a cover layout once
 * playback begins, and closes itself when the video completes or fails, the countdown expires, the
 * viewer skips or taps a dispatchable action, or presses back. onCreate reads extras, wires views
 * and registers player callbacks; the countdown starts only from the prepared callback, so
 * mTimerStartTime stays 0 until playback begins. onPause and onResume save and restore the
 * playback position. Every exit calls adsJump, and the overridden finish posts an
 * AdsCompletedEvent.
 */
package com.taltevo.android.ads;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

@Router(value = {"internal/ads/video", "internal/ads/video/default"}, intParams = "timeout", byteParams = "action", booleanParams = {"supportSkip"})
public class VideoAdsActivity extends BaseFragmentActivity {

    public VideoView mVideoView;
    public RelativeLayout mCoverLayout;
    public TextView mTvTimer;

    public String mUrl;
    public String mUri;
    public String mActionData;
    public byte mAction = ActionType.NONE.getCode();
    public int mTimeout = 0;
    public boolean mSupportSkip = true;

    // 0 marks "playback not started yet"; the prepared callback and onResume both read it.
    public long mTimerStartTime = 0;
    // Playback position in milliseconds, saved in onPause and sought back to in onResume.
    private int mPausedPosition = 0;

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
        setContentView(R.layout.activity_video_ads);
        parseArguments();
        initViews();
        play();
    }

    private void parseArguments() {
        Intent i = getIntent();
        mUrl = i.getStringExtra("url");
        mUri = i.getStringExtra("uri");
        mActionData = i.getStringExtra("actionData");
        mAction = i.getByteExtra("action", ActionType.NONE.getCode());
        mTimeout = i.getIntExtra("timeout", 0);
        // Missing extras leave the URL null, the action at the NONE code, the timeout at 0 and
        // skip support off.
        mSupportSkip = i.getBooleanExtra("supportSkip", false);
    }

    private void initViews() {
        mCoverLayout = (RelativeLayout) findViewById(R.id.layout_cover);
        mVideoView = (VideoView) findViewById(R.id.videoview);
        mTvTimer = (TextView) findViewById(R.id.tv_timer);
        mTvTimer.setOnClickListener(mOnClickListener);
        mVideoView.setOnTouchListener(mOnVideoTouchListener);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }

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

        mCoverLayout.setSystemUiVisibility(uiOptions);
        mVideoView.setSystemUiVisibility(uiOptions);
    }

    private void play() {
        mVideoView.setVideoURI(Uri.parse(mUrl));
        // No controller is attached, so the viewer gets no playback controls.
        mVideoView.setMediaController(null);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //延迟 150ms 后开始播放、计时并隐藏封面
                android.os.Handler waitingHandler = new android.os.Handler();
                // Starting the video, starting the countdown and hiding the cover happen together,
                // 150 ms after preparation.
                waitingHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.start();
                        // If preparation is reported again, this guard keeps the countdown from
                        // restarting at full length.
                        if (0 == mTimerStartTime) {
                            startTimer();
                        }
                        mCoverLayout.setVisibility(View.GONE);
                    }
                }, 150);

            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion can arrive after another path has already finished; the check avoids
                // a second result and a second completion event.
                if (!isFinishing()) {
                    adsJump(true);
                }
            }
        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, which under the MediaPlayer contract
                // keeps the completion listener from also firing, so a failed video ends only with
                // RESULT_CANCELED.
                adsJump(false);
                return true;
            }
        });
    }

    private void startTimer() {
        mTimerStartTime = System.currentTimeMillis();
        timer();
    }

    private void timer() {
        if (isFinishing()) {
            return ;
        }

        // The countdown runs on wall-clock time apart from playback and keeps ticking while the
        // video is paused; whichever comes first, expiry or completion, ends the ad. With timeout
        // 15 the first tick shows "15"; with timeout 0 the ad closes as soon as playback starts.
        long delt = mTimerStartTime + mTimeout*1000 - System.currentTimeMillis();
        if (0 < delt) {
            mTvTimer.setText(String.valueOf(delt/1000) + " 秒跳过");
            mTimerHander.postDelayed(mTimerRunnable, 950);
        } else {
            adsJump(true);
        }
    }

    public View.OnClickListener mOnClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tv_timer:
                if (mSupportSkip) {
                    adsJump(true);
                }
                break;
        }
    };

    public View.OnTouchListener mOnVideoTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // With action code 0 every touch is consumed and ignored.
            if (0 == mAction) {
                return true;
            }

            // Dispatching only on ACTION_DOWN keeps the later moves and the up of the same gesture
            // from dispatching again.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (DispatchingController.forward(VideoAdsActivity.this, mAction, "", mActionData)) {
                    adsJump(true);
                }
            }
            return true;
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

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new AdsCompletedEvent());
    }

    @Override
    public void onBackPressed() {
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
    public void onPause() {
        if (null != mVideoView) {
            // The position is read before pausing, so onResume can seek back to it.
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only once playback has begun; before that, the delayed prepared callback is what
        // starts the video.
        if (null != mVideoView && 0 != mTimerStartTime) {
            mVideoView.seekTo(mPausedPosition);
            mVideoView.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mVideoView) {
            // suspend releases the underlying player, and the field is cleared so the null checks
            // in onPause and onResume skip it.
            mVideoView.suspend();
            mVideoView = null;
        }
    }
}
