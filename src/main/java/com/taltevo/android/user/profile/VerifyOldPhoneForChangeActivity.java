/*
 * Lets the user prove they still control their current phone number before changing it. The screen
 * first shows the cached number, masked. Tapping the change button fades that section out and
 * inflates a stub holding a code-entry form. From there the user requests a code, types it and
 * submits it, and a successful check opens VerifyNewPhoneForChangeActivity and closes this screen.
 * Both network calls report back through the RestCallback methods at the end, which tell them
 * apart by request id. A Handler-driven countdown blocks re-sending for sixty seconds after each
 * successful send.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.rest.user.SendVerificationCodeByResetIdentifierRequest;
import com.taltevo.android.rest.user.VerifyResetIdentifierCodeRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.SendVerificationCodeByResetIdentifierCommand;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.rest.user.VerifyResetIdentifierCodeCommand;

/**
 * 身份认证
 * */
public class VerifyOldPhoneForChangeActivity extends BaseFragmentActivity implements RestCallback {
    /**
     * Request ids that the callbacks switch on, so they must stay distinct from each other.
     */
    public final int REST_SEND_VERIFICATION_CODE = 1;
    public final int REST_VERIFY_RESET_IDENTIFIER_CODE = 2;

    public LinearLayout mLayoutCurrentPhone;
    public TextView mTvCurrentPhone;
    public Button mBtnChange;

    //验证码输入视图
    public ViewStub mViewStubChangePhone;
    /**
     * These stay null until the stub is inflated, and initEditView uses a null mTvPhone as its
     * "not yet inflated" test. The countdown and verify code dereference them, but they are only
     * reached through listeners attached after inflation.
     */
    public TextView mTvPhone;
    public TextView mTvVCodeTriggle;
    public EditText mEtVCode;
    public SubmitMaterialButton mSmbCommit;
    public TextView mTvAppeal;

    //相关变量
    public UserInfo mUserInfo;
    /**
     * First entry of the cached phone list; stays null when the cache has no user or no phones.
     */
    public String mPhone;
    /**
     * Built only when foreign phones are supported and the first cached region code is non-null,
     * and only its code field is set.
     */
    public RegionCodeDTO mRegionCode;

    //倒计时60s变量
    public long startTime = 0L;
    /**
     * Sixty-second send cooldown in milliseconds. With startTime at 0 the remaining time startTime
     * + 60000 - now is negative, so 0 means "no countdown running".
     */
    public final long TIME_LIMT = 60 * 1000;

    /**
     * Created on the thread that constructs the activity, so the tick runs on the UI thread. Each
     * run calls updateButtonState, which re-posts this runnable while time remains, forming the
     * countdown loop.
     */
    public Handler timeHandler = new Handler();
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    /**
     * Passes no extras; everything the screen needs is read from the user cache.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VerifyOldPhoneForChangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_verify_old_phone_for_change);
        // initViews must run first, because initListeners and initData both use the views it looks
        // up.
        initViews();
        initListeners();
        initData();
    }

    private void initData() {
        mUserInfo = UserCacheSupport.get(this);
        // Any missing user or empty phone list leaves the current-phone text as laid out.
        if(mUserInfo != null && mUserInfo.getPhones() != null && mUserInfo.getPhones().size() > 0){
            mPhone = mUserInfo.getPhones().get(0);
            if(TaltevoApp.getBaseConfig().isSupportForeignPhone()){
                if(mUserInfo.getRegionCodes() != null && mUserInfo.getRegionCodes().size() > 0 && mUserInfo.getRegionCodes().get(0) != null){
                    mRegionCode = new RegionCodeDTO();
                    mRegionCode.setCode(mUserInfo.getRegionCodes().get(0));
                }
                // The region display string and the number are joined with a space and masked as
                // one string. Null region arguments are passed when no DTO was built.
                mTvCurrentPhone.setText(ProfileUtils.hidePhone(LoginUtils.getRegionCodeDisplay(mRegionCode == null ? null : mRegionCode.getRegionCode(),
                        mRegionCode != null ? mRegionCode.getCode() : null) + " " + mPhone));
            }else{
                mTvCurrentPhone.setText(ProfileUtils.hidePhone(mPhone));
            }

        }
    }

    private void initViews() {
        setTitle(R.string.change_phone_page_title);
        mLayoutCurrentPhone = (LinearLayout) this.findViewById(R.id.layout_current_phone);
        mTvCurrentPhone = (TextView) this.findViewById(R.id.tv_current_phone);
        mBtnChange = (Button) this.findViewById(R.id.btn_change);
    }

    private void initListeners() {
        mLayoutCurrentPhone.setOnClickListener(mMildClickListener);
        mBtnChange.setOnClickListener(mMildClickListener);
    }

    /**
     * One listener is shared by the initial button and the views inside the inflated stub, and it
     * routes clicks by view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.btn_change){ //带我换绑
                showEditView();
            } else if(v.getId() == R.id.tv_vcode_triggle){ //获取验证码
                sendVerificationCodeByResetIdentifier();
            } else if(v.getId() == R.id.smb_commit){ //点击下一步
                verifyResetIdentifierCode();
            }
        }
    };

    private void initEditView() {
        mViewStubChangePhone = (ViewStub) findViewById(R.id.view_stub_change_phone);
        // A ViewStub removes itself from the hierarchy once inflated, so later lookups return
        // null. Together with the mTvPhone check, this makes repeat calls do nothing.
        if(mViewStubChangePhone != null){
            if(mTvPhone == null){
                setTitle("身份验证");
                mViewStubChangePhone.inflate();
                mTvPhone = (TextView) findViewById(R.id.tv_phone);
                mTvVCodeTriggle = (TextView) findViewById(R.id.tv_vcode_triggle);
                mEtVCode = (EditText) findViewById(R.id.et_vcode);
                mSmbCommit = (SubmitMaterialButton) findViewById(R.id.smb_commit);

                mTvPhone.setText(String.format("当前手机号：%1$s", ProfileUtils.hidePhone(mPhone)));
                mTvVCodeTriggle.setOnClickListener(mMildClickListener);
                mSmbCommit.setOnClickListener(mMildClickListener);
                findViewById(R.id.tv_appeal).setOnClickListener(mMildClickListener);

                // Only afterTextChanged matters: it keeps the commit button enabled only while the
                // code field is non-empty.
                mEtVCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 1 enables the button, 0 disables it
                        mSmbCommit.updateState(Utils.isNullString(s.toString()) ? 0 : 1);
                    }
                });

                mTvAppeal = (TextView) findViewById(R.id.tv_appeal);
                // Html.fromHtml turns the string's links into URLSpans. The block below swaps each
                // one for an AppealUrlSpan over the same range, so a tap opens the appeal screen
                // instead of a URL.
                mTvAppeal.setText(Html.fromHtml(getString(R.string.change_phone_create_appeal)));
                mTvAppeal.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops the link background from flashing when tapped.
                mTvAppeal.setHighlightColor(getResources().getColor(android.R.color.transparent));
                CharSequence text = mTvAppeal.getText();
                if (text instanceof Spannable) {
                    int end = text.length();
                    Spannable sp = (Spannable) mTvAppeal.getText();
                    URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    // This drops every span from the copy, not only URL ones, so any other HTML
                    // styling from the string is lost too.
                    ssb.clearSpans();
                    for (URLSpan urlSpan : urlSpans) {
                        AppealUrlSpan recoverSpan = new AppealUrlSpan();
                        ssb.setSpan(recoverSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    mTvAppeal.setText(ssb);
                }

            }

        }
    }

    /**
     * startAnimation only changes how the view draws, not its visibility. The GONE set when the
     * 200 ms fade ends is what actually removes the section and lets the inflated form take its
     * place.
     */
    private void showEditView(){
        initEditView();
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutCurrentPhone.setVisibility(View.GONE);
            }
        });
        mLayoutCurrentPhone.startAnimation(animation);
    }

    /**
     * Opens the appeal flow with request code 0, the code onActivityResult checks for.
     */
    public class AppealUrlSpan extends ClickableSpan {

        public AppealUrlSpan() {
        }

        @Override
        public void onClick(View v) {
            CreateResetIdentifierAppealActivity.actionActivityForResult(VerifyOldPhoneForChangeActivity.this, 0);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            // Draws the link in the SDK link color with no underline.
            ds.setColor(ContextCompat.getColor(VerifyOldPhoneForChangeActivity.this, R.color.sdk_color_link));
            ds.setUnderlineText(false);
        }
    }

    //发送验证码
    private void sendVerificationCodeByResetIdentifier(){
        // The command is sent with no fields set.
        SendVerificationCodeByResetIdentifierCommand command = new SendVerificationCodeByResetIdentifierCommand();
        SendVerificationCodeByResetIdentifierRequest request = new SendVerificationCodeByResetIdentifierRequest(this, command);
        request.setId(REST_SEND_VERIFICATION_CODE);
        request.setRestCallback(this);
        // The outcome arrives asynchronously in onRestComplete, onRestError or onRestStateChanged
        // under REST_SEND_VERIFICATION_CODE.
        executeRequest(request.call());
    }

    //开始60秒计时
    private void startTimer(){
        // Clears any code typed for an earlier send. This fires the text watcher, which disables
        // the commit button.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    //校验验证码
    private void verifyResetIdentifierCode(){
        // 2 puts the button into its loading state
        mSmbCommit.updateState(2);

        // Not validated here; the server decides whether the code is correct.
        String vCode = mEtVCode.getText().toString();

        VerifyResetIdentifierCodeCommand command = new VerifyResetIdentifierCodeCommand();
        command.setVerificationCode(vCode);

        VerifyResetIdentifierCodeRequest request = new VerifyResetIdentifierCodeRequest(this, command);
        request.setId(REST_VERIFY_RESET_IDENTIFIER_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Worked example: with startTime 15,300 ms ago, temp is 44,700, so the label shows "44" and
     * the check repeats in 500 ms. Integer division makes the label count 59 down to 0. Polling
     * twice a second keeps it within half a second of the real value.
     */
    private void updateButtonState(){
        // Stops the re-posting loop once the activity is finishing, so no ticks touch views after
        // finish.
        if(isFinishing()){
            return;
        }
        long temp = startTime+TIME_LIMT-System.currentTimeMillis();
        if (temp>0) {
            mTvVCodeTriggle.setEnabled(false);
            mTvVCodeTriggle.setText(getString(R.string.vcode_sended_countdown, String.valueOf(temp/1000)));

            timeHandler.postDelayed(timeRunnable, 500);

        }else {
            mTvVCodeTriggle.setEnabled(true);
            mTvVCodeTriggle.setText("重新获取");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from the appeal span. An appeal that returns RESULT_OK ends this
        // screen too, and other request codes go to the superclass.
        if(requestCode == 0){
            if(resultCode == RESULT_OK){
                finish();
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_SEND_VERIFICATION_CODE:
                // The countdown starts only after the server confirms the send, not when the
                // trigger is tapped.
                startTimer();
                TopTip.showTopTip(this, getString(R.string.vcode_has_sended));
                break;
            case REST_VERIFY_RESET_IDENTIFIER_CODE:
                // Passing the old-phone check moves on to entering the new number, and this screen
                // is closed so Back skips it.
                VerifyNewPhoneForChangeActivity.actionActivity(this);
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // The server's message is shown as-is. A failed send resets startTime to 0 so the trigger
        // re-enables at once, and a failed verify takes the button out of its loading state.
        TopTip.showTopTip(this, message);
        switch (request.getId()){
            case REST_SEND_VERIFICATION_CODE:
                startTime = 0L;
                updateButtonState();
                break;
            case REST_VERIFY_RESET_IDENTIFIER_CODE:
                mSmbCommit.updateState(1);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING and DONE only toggle the progress indicator. QUIT gets a generic network message
        // plus the same per-request recovery as onRestError.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                TopTip.showTopTip(this, getString(R.string.net_error_wait_retry));

                switch (request.getId()){
                    case REST_SEND_VERIFICATION_CODE:
                        startTime = 0L;
                        updateButtonState();
                        break;
                    case REST_VERIFY_RESET_IDENTIFIER_CODE:
                        mSmbCommit.updateState(1);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
