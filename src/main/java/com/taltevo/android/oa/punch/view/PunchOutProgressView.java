/*
 * Wraps an inflated punch-out layout and switches it between four states: UNENABLE, NORMAL,
 * LOADING and SUCCESS. The constructor inflates the layout, finds its child views and leaves it in
 * UNENABLE. Callers add getView() to their own hierarchy, drive the state through update(int), and
 * supply the time text through setTime and updateSecond. Clicks on the camera button reach
 * OnCameraClickListener only while the state is NORMAL. LOADING and SUCCESS cross-fade the static
 * ring, the camera button, the PunchOutRadianView and the success icon; the alpha kept by
 * fillAfter on those fades stays in effect until updateNormal clears the animations.
 */
package com.taltevo.android.oa.punch.view;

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
import com.taltevo.android.oa.punch.widget.PunchOutRadianView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.validation.constraints.NotNull;

public class PunchOutProgressView {
    public View mView;
    public TextView mTvHour;
    public TextView mTvMinute;
    public TextView mTvPunchInterval;
    public LinearLayout mllOpenCamera;
    public LinearLayout mllSecond;
    public ImageView mIvCircl01;
    public RelativeLayout mRlNormal;
    public RelativeLayout mRlLoading;
    public PunchOutRadianView mRvPunchProgress;
    public ImageView mIvDot1;
    public ImageView mIvDot2;
    public ImageView mIvSuccess;

    public  OnCameraClickListener mOnCameraClickListener;

    /**
     * Lint-only constraint on update(int) and mState; it is kept in source only, so nothing checks
     * it at run time.
     */
    @IntDef({NORMAL,LOADING,SUCCESS,UNENABLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}
    public static final int NORMAL = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int UNENABLE = 3;

    public static final String TAG = PunchOutProgressView.class.getSimpleName();

    /**
     * Shared by every fade in every instance; because it is public and not final, changing it
     * affects all later animations.
     */
    public static long ANIMATION_DURATION = 500;

    /**
     * Starts as NORMAL, but the constructor's call to updateUnenable sets it to UNENABLE before
     * any caller can read it.
     */
    @State
    public int mState = NORMAL;

    public int getState() {
        return mState;
    }

    public void setOnCameraClickListener(OnCameraClickListener onCameraClickListener) {
        mOnCameraClickListener = onCameraClickListener;
    }

    public PunchOutProgressView(ViewGroup viewGroup){
        // attachToRoot is false, so the parent only supplies context and layout params; the caller
        // must add getView() to a hierarchy itself.
        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_punch_out_progress,viewGroup,false);
        // Order matters here, because initListener uses mllOpenCamera, which initViews assigns.
        initViews();
        initListener();
        initData();
    }

    private void initData() {
    }

    private void initListener() {
        mllOpenCamera.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Forwards the click only in NORMAL. The second check runs under a lock on this
                // anonymous listener object, not on the outer view object.
                if (NORMAL == mState) {
                    synchronized (this) {
                        if (NORMAL == mState) {
                            if (null != mOnCameraClickListener) {
                                mOnCameraClickListener.onClick();
                            }
                        }
                    }
                }
            }
        });
    }

    private void initViews() {
        mRlNormal = (RelativeLayout) mView.findViewById(R.id.relative_normal);
        mIvCircl01 = (ImageView) mView.findViewById(R.id.iv_circle_01);
        mllOpenCamera = (LinearLayout) mView.findViewById(R.id.ll_open_camera);
        mTvPunchInterval = (TextView) mView.findViewById(R.id.tv_punch_interval);

        mIvSuccess = (ImageView) mView.findViewById(R.id.iv_success);


        mRlLoading = (RelativeLayout) mView.findViewById(R.id.relative_loading);
        mRvPunchProgress = (PunchOutRadianView) mView.findViewById(R.id.radianView);

        mTvHour = (TextView) mView.findViewById(R.id.tv_hour);
        mTvMinute = (TextView) mView.findViewById(R.id.tv_minute);
        mllSecond = (LinearLayout) mView.findViewById(R.id.ll_second);

        mIvDot1 = (ImageView) mView.findViewById(R.id.iv_dot_1);
        mIvDot2 = (ImageView) mView.findViewById(R.id.iv_dot_2);

        // The view starts disabled: every part is shown, but each one is set disabled.
        updateUnenable();

        // mutate() gives this drawable its own state, so tinting it with the theme colour does not
        // change other users of the same resource.
        Drawable drawable = mView.getResources().getDrawable(R.drawable.punch_punchsuccess_icon).mutate();
        TintUtils.tintDrawable(drawable, ContextCompat.getColor(mView.getContext(), R.color.theme));
        mIvSuccess.setBackgroundDrawable(drawable);

    }

    /**
     * Enables or disables all time and camera widgets together, so their state-based resources can
     * style them. In both cases the second indicator is also forced visible.
     */
    private void updateEnable(boolean enable){
        mIvCircl01.setEnabled(enable);
        mllOpenCamera.setEnabled(enable);
        mTvHour.setEnabled(enable);
        mllSecond.setEnabled(enable);
        mTvMinute.setEnabled(enable);
        mIvDot1.setEnabled(enable);
        mIvDot2.setEnabled(enable);
        mTvPunchInterval.setEnabled(enable);
        mllSecond.setVisibility(View.VISIBLE);
    }

    /**
     * Three fades of ANIMATION_DURATION start together. The static ring fades out and the progress
     * view fades in, both keeping their end alpha through fillAfter; the camera button fades out
     * without fillAfter.
     */
    private void updateLoading(){
        mState = LOADING;
        // 渐变去除第一个圈
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(alphaAnimation);

        // 渐变加上感兴趣区域
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation1.setDuration(ANIMATION_DURATION);
        alphaAnimation1.setRepeatCount(0);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setRepeatMode(Animation.RESTART);
        alphaAnimation1.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(alphaAnimation1);

        // 渐变去除中间的小箭头
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation2.setDuration(ANIMATION_DURATION);
        alphaAnimation2.setRepeatCount(0);
        alphaAnimation2.setRepeatMode(Animation.RESTART);
        // The camera fade drives the switch: its start launches the progress animation, and its
        // end swaps the normal layout for the loading layout.
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 开启感兴趣区域动画
                mRvPunchProgress.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Acts only if the state is still LOADING when the fade ends, since update may
                // have been called meanwhile. The layouts are swapped only if the success icon is
                // not showing. Setting the camera button to GONE keeps it hidden after its fade,
                // which has no fillAfter, ends.
                if (LOADING == mState){
                    if (mIvSuccess.getVisibility() != View.VISIBLE){
                        mRlLoading.setVisibility(View.VISIBLE);
                        mRlNormal.setVisibility(View.GONE);
                    }
                    mllOpenCamera.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mllOpenCamera.startAnimation(alphaAnimation2);
    }

    /**
     * Stops the progress view and clears all three animations, so alpha kept from the loading and
     * success fades no longer applies. It then restores visibility and enabled state, and
     * setAlpha(1) resets the ring's own alpha as well.
     */
    private void updateNormal(){
        // 重置动画
        mRvPunchProgress.stop();
        mIvCircl01.clearAnimation();
        mRvPunchProgress.clearAnimation();
        mllOpenCamera.clearAnimation();
        mState = NORMAL;
        mIvCircl01.setVisibility(View.VISIBLE);
        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
        updateEnable(true);
        mIvCircl01.setAlpha(1.0f);
    }

    /**
     * Visibility changes happen at once. The success icon then fades in with an overshoot
     * interpolator, while the progress view fades out and the static ring fades back in; all three
     * keep their end alpha.
     */
    private void updateSuccess(){
        mState = SUCCESS;
        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.GONE);
        mIvSuccess.setVisibility(View.VISIBLE);
        mRlLoading.setVisibility(View.GONE);

        // 渐变对号
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setInterpolator(new OvershootInterpolator());
        mIvSuccess.startAnimation(alphaAnimation);

        // 渐变去除感兴趣区域
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation1.setDuration(ANIMATION_DURATION);
        alphaAnimation1.setRepeatCount(0);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setRepeatMode(Animation.RESTART);
        alphaAnimation1.setInterpolator(new DecelerateInterpolator());
        mRvPunchProgress.startAnimation(alphaAnimation1);

        // 渐变加上第一个圈
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation2.setDuration(ANIMATION_DURATION);
        alphaAnimation2.setRepeatCount(0);
        alphaAnimation2.setFillAfter(true);
        alphaAnimation2.setRepeatMode(Animation.RESTART);
        alphaAnimation2.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(alphaAnimation2);
    }

    /**
     * Same visibility as NORMAL but disabled. Unlike updateNormal it clears no animations, so any
     * alpha kept by an earlier fade stays in effect.
     */
    private void updateUnenable(){
        mState = UNENABLE;
        mIvCircl01.setVisibility(View.VISIBLE);
        mRlNormal.setVisibility(View.VISIBLE);
        mllOpenCamera.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
        updateEnable(false);
    }

    public View getView() {
        return mView;
    }

    /**
     * Any value other than the four constants falls back to NORMAL. Repeated calls are not
     * filtered, so requesting LOADING or SUCCESS again replays its fades.
     */
    public void update(@State int state){
        switch (state){
            case NORMAL:
                updateNormal();
                break;
            case LOADING:
                updateLoading();
                break;
            case SUCCESS:
                updateSuccess();
                break;
            case UNENABLE:
                updateUnenable();
                break;
            default:
                updateNormal();
                break;
        }
    }

    /**
     * Reports only the second indicator's visibility, which updateSecond can change.
     */
    public boolean isVisibale() {
        return mllSecond.getVisibility() == View.VISIBLE;
    }

    /**
     * The flag is honoured only in NORMAL; any other state forces the indicator visible. Hiding
     * uses INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
     */
    public void updateSecond(boolean isVisibale) {
        if (NORMAL != mState) {
            mllSecond.setVisibility(View.VISIBLE);
            return;
        }
        mllSecond.setVisibility(isVisibale?View.VISIBLE:View.INVISIBLE);
    }

    public interface OnCameraClickListener{
        void onClick();
    }

    /**
     * Both strings are shown exactly as given, with no padding or formatting.
     */
    public void setTime(@NotNull String hour, @NotNull String minute){
        mTvHour.setText(hour);
        mTvMinute.setText(minute);
    }
}
