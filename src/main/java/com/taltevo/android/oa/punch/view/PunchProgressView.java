/*
 * Builds a punch-clock widget by inflating a layout into a given container, replacing whatever
 * that container held, and switches it between three looks. In the normal look the hour and minute
 * blink. In the loading look the clock fades out while a progress arc fades in and starts. In the
 * success look a theme-tinted icon fades in, the arc fades out and the circle fades back. mState
 * is shared by update() and the click handler, so taps reach the listener only while the widget is
 * normal.
 */
package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.widget.RadianView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 打卡进度条视图
 *
 */
public class PunchProgressView {

    /**
     * These format in the default locale; a time of 09:05 shows as "09" and "05".
     */
    public static final String TAG = PunchProgressView.class.getSimpleName();
    public static final SimpleDateFormat HH_FORMAT = new SimpleDateFormat("HH");
    public static final SimpleDateFormat MM_FORMAT = new SimpleDateFormat("mm");

    /**
     * This is not final, so changing it affects every animation created afterwards, in every
     * instance.
     */
    public static long ANIMATION_DURATION = 500;
    /**
     * These are the values update() understands; any other int is treated as NORMAL.
     */
    public static final int NORMAL = 0;//正常状态
    public static final int LOADING = 1;//打卡加载中
    public static final int SUCCESS = 2;//打卡成功

    /**
     * Source retention means only lint checks callers; at runtime any int can still reach
     * update().
     */
    @IntDef({NORMAL, LOADING, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}

    public View mView;
    public RelativeLayout mRlNormal;
    public ImageView mIvCircl01;
    public TextView mTvHour, mTvMinute;
    public LinearLayout mllSecond;
    public TextView mTvPunchInterval;

    public LinearLayout mllPunchClock;
    public ImageView mIvSuccess;
    public TextView mTvPunchTime;

    public RelativeLayout mRlLoading;
    public RadianView mRvPunchProgress;

    /**
     * Only the update* methods write this; the click handler reads it to decide whether a tap
     * counts.
     */
    public int mState = NORMAL;
    public OnPunchClickListener mOnPunchClickListener;

    /**
     * Resolved once in the constructor. The punch time text uses color104 in the normal and
     * success looks and color007 while loading.
     */
    public int color104;//这几种都是会动态变化的
    public int color007;

    /**
     * The order matters: initColor must run before initViews, because initViews calls
     * updateNormal, which reads color104.
     */
    public PunchProgressView(Context context, ViewGroup viewGroup) {
        mView = LayoutInflater.from(context).inflate(R.layout.view_punch_progress, viewGroup, false);
        initColor();
        initViews();
        initListener();
        initData();
        // Every existing child of the container is dropped, so this view becomes its only content.
        viewGroup.removeAllViews();
        viewGroup.addView(mView);
    }

    private void initColor() {
        color104 = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_104);
        color007 = ContextCompat.getColor(mView.getContext(), R.color.sdk_color_007);
    }

    private void initData() {

    }

    private void initListener() {
        mllPunchClock.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // After update(LOADING) or update(SUCCESS), later taps are ignored until
                // update(NORMAL) runs again.
                if(mState == NORMAL){
                    synchronized (this){
                        if(mState == NORMAL){
                            if(mOnPunchClickListener != null){
                                mOnPunchClickListener.onPunchClick();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Binds the views, starts the blinking, applies the normal look and tints the success icon
     * with the theme color.
     */
    private void initViews() {
        mRlNormal = mView.findViewById(R.id.relative_normal);
        mIvCircl01 = mView.findViewById(R.id.iv_circle_01);
        mTvHour = mView.findViewById(R.id.tv_hour);
        mllSecond = mView.findViewById(R.id.ll_second);
        mTvMinute = mView.findViewById(R.id.tv_minute);
        mTvMinute = mView.findViewById(R.id.tv_minute);
        mTvPunchInterval = mView.findViewById(R.id.tv_punch_interval);

        mIvSuccess = mView.findViewById(R.id.iv_success);
        mllPunchClock = mView.findViewById(R.id.ll_punch_clock);
        mTvPunchTime = mView.findViewById(R.id.tv_punch_time);

        mRlLoading = mView.findViewById(R.id.relative_loading);
        mRvPunchProgress = mView.findViewById(R.id.radianView);

        // Posting queues the first blink tick on the view's UI thread; from then on the runnable
        // keeps itself going.
        mllSecond.post(mSecondRunning);

        updateNormal();

        // mutate() gives this drawable its own state, so the tint does not change other users of
        // the same resource.
        Drawable vectorDrawable = mView.getResources().getDrawable(R.drawable.punch_punchsuccess_icon).mutate();
        TintUtils.tintDrawable(vectorDrawable, ContextCompat.getColor(mView.getContext(), R.color.theme));
        mIvSuccess.setBackgroundDrawable(vectorDrawable);

    }

    /**
     * Each run flips the separator's visibility and reposts itself 500 ms later, so one on/off
     * cycle takes one second. The hour and minute text is refreshed only on the run that makes it
     * visible.
     */
    public Runnable mSecondRunning = new Runnable() {
        @Override
        public void run() {
            if (mllSecond.getVisibility() == View.VISIBLE) {
                mllSecond.setVisibility(View.INVISIBLE);
            } else {
                mllSecond.setVisibility(View.VISIBLE);
                mTvHour.setText(HH_FORMAT.format(new Date()));
                mTvMinute.setText(MM_FORMAT.format(new Date()));
            }
            mllSecond.postDelayed(mSecondRunning, 500);
        }
    };

    public View getView() {
        return mView;
    }

    /**
     * 设置打卡间隔描述文字
     * @param punchInterval
     */
    public void setPunchInterval(String punchInterval){
        // Text that Utils.isNullString flags is replaced by an empty string, so the old text is
        // cleared instead of kept.
        mTvPunchInterval.setText(Utils.isNullString(punchInterval) ? "" : punchInterval);
    }

    /**
     * 设置当前时间所属时间段标题
     * @param punchTime
     */
    public void setPunchTimeText(String punchTime){
        mTvPunchTime.setText(Utils.isNullString(punchTime) ? "" : punchTime);
    }

    public interface OnPunchClickListener{
        void onPunchClick();
    }

    public void setOnPunchClickListener(OnPunchClickListener onPunchClickListener) {
        mOnPunchClickListener = onPunchClickListener;
    }


    public int getState(){
        return mState;
    }

    /**
     * 更新视图
     * @param state
     */
    public void update(@State int  state) {
        // Anything other than LOADING or SUCCESS falls to the default branch; update(7) resets to
        // the normal look just as update(NORMAL) does.
        switch (state){
            case LOADING:{
                updateLoading();
                break;
            }
            case SUCCESS:{
                updateSuccess();
                break;
            }
            default:{
                updateNormal();
                break;
            }
        }

    }


    private void updateLoading() {
        // The state is set before any animation starts, so taps are refused at once rather than
        // after the 500 ms fade.
        this.mState = LOADING;
        mTvPunchTime.setTextColor(color007);
        //other view fade out animation
        AlphaAnimation circleAlpahAnimation = new AlphaAnimation(1.0f, 0.0f);
        circleAlpahAnimation.setDuration(ANIMATION_DURATION);
        circleAlpahAnimation.setRepeatCount(0);
        // fillAfter keeps the circle at alpha 0 after the fade; updateNormal clears this with
        // clearAnimation.
        circleAlpahAnimation.setFillAfter(true);
        circleAlpahAnimation.setRepeatMode(Animation.RESTART);
        circleAlpahAnimation.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(circleAlpahAnimation);

        // progress fade in animation
        AlphaAnimation progressAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        progressAlphaAnimation.setDuration(ANIMATION_DURATION);
        progressAlphaAnimation.setRepeatCount(0);

        progressAlphaAnimation.setFillAfter(true);
        progressAlphaAnimation.setRepeatMode(Animation.RESTART);
        progressAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(progressAlphaAnimation);

        // clock fade out animation
        AlphaAnimation clockAlphaAnimation = new AlphaAnimation(1.0f, .0f);
        clockAlphaAnimation.setDuration(ANIMATION_DURATION);
        clockAlphaAnimation.setRepeatCount(0);
        clockAlphaAnimation.setRepeatMode(Animation.RESTART);
        clockAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The arc starts turning as soon as the fade begins, not when it ends.
                mRvPunchProgress.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If update(SUCCESS) has already shown the success icon during the 500 ms fade,
                // the loading layout is not shown, so the success look is kept.
                if(mIvSuccess.getVisibility() != View.VISIBLE){
                    mRlLoading.setVisibility(View.VISIBLE);
                    mRlNormal.setVisibility(View.GONE);
                }
                mllPunchClock.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mllPunchClock.startAnimation(clockAlphaAnimation);


    }

    /**
     * Loading and success leave fill-after alpha values on these views; clearing the animations
     * and setting alpha to 1 undoes them, so the normal look is fully opaque.
     */
    private void updateNormal() {
        this.mState = NORMAL;
        mIvCircl01.clearAnimation();
        mllPunchClock.clearAnimation();
        mRvPunchProgress.clearAnimation();

        // Restores the normal layout that the end of the loading fade set to GONE.
        mRlNormal.setVisibility(View.VISIBLE);
        mIvCircl01.setVisibility(View.VISIBLE);
        mIvCircl01.setAlpha(1f);
        mllPunchClock.setVisibility(View.VISIBLE);
        mllPunchClock.setAlpha(1f);

        mIvSuccess.setVisibility(View.GONE);

        mRlLoading.setVisibility(View.GONE);
        mTvPunchTime.setTextColor(color104);
    }

    /**
     * The success icon lives inside the normal layout, so that layout is made visible again while
     * the clock and loading layout are hidden.
     */
    private void updateSuccess() {
        this.mState = SUCCESS;
        mTvPunchTime.setTextColor(color104);
        mRlNormal.setVisibility(View.VISIBLE);
        mllPunchClock.setVisibility(View.GONE);

        mIvSuccess.setVisibility(View.VISIBLE);

        mRlLoading.setVisibility(View.GONE);

        // success fade in animation
        AlphaAnimation successAlphaAnimation = new AlphaAnimation(0f, 1f);
        successAlphaAnimation.setDuration(ANIMATION_DURATION);
        successAlphaAnimation.setRepeatCount(0);
        successAlphaAnimation.setFillAfter(true);
        successAlphaAnimation.setRepeatMode(Animation.RESTART);
        // The overshoot curve runs past its end value briefly before it settles.
        successAlphaAnimation.setInterpolator(new OvershootInterpolator());
        mIvSuccess.startAnimation(successAlphaAnimation);

        // progress fade out animation
        AlphaAnimation progressAlphaAnimation = new AlphaAnimation(1f, .0f);
        progressAlphaAnimation.setDuration(ANIMATION_DURATION);
        progressAlphaAnimation.setRepeatCount(0);
        progressAlphaAnimation.setFillAfter(true);
        progressAlphaAnimation.setRepeatMode(Animation.RESTART);
        progressAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(progressAlphaAnimation);

        // circle fade in animation
        AlphaAnimation circleAlphaAnimation = new AlphaAnimation(0f, 1f);
        circleAlphaAnimation.setDuration(ANIMATION_DURATION);
        circleAlphaAnimation.setRepeatCount(0);
        circleAlphaAnimation.setFillAfter(true);
        circleAlphaAnimation.setRepeatMode(Animation.RESTART);
        circleAlphaAnimation.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(circleAlphaAnimation);
    }
}
