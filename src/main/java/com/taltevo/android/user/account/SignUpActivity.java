/*
 * Runs phone-number sign-up: the user picks a region, enters a phone number, requests a
 * verification code, then submits the code with a password to register and log on. Requesting a
 * code either sends a fresh sign-up request or, if the region and phone are unchanged and the
 * token is still recent, a resend request that reuses the stored token. A 60-second countdown
 * driven by a Handler locks the phone, region and code button while a code is pending. Every REST
 * call reports back through the same three callbacks, which branch on the request id set when the
 * call was built. Links in the agreement text are rewritten into clickable spans that fetch the
 * agreement URLs on first use and then reuse the cached response.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetAgreementProtocolRequest;
import com.taltevo.android.rest.user.ResendVerificationCodeByAppKeyRequest;
import com.taltevo.android.rest.user.SignUpByAppKeyRequest;
import com.taltevo.android.rest.user.VerifyAndLogonRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.user.account.widget.LinkCheckBox;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.service_agreement.GetProtocolUrlResponse;
import com.taltevo.rest.service_agreement.ServiceAgreementCommand;
import com.taltevo.rest.user.ResendVerificationCodeCommand;
import com.taltevo.rest.user.SignupCommandByAppKey;
import com.taltevo.rest.user.VerifyAndLogonCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SignUpActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request ids. Each request is tagged with one before it runs, and onRestComplete, onRestError
     * and onRestStateChanged switch on request.getId() to decide what the result means.
     */
    private final static int REST_SIGN_UP = 1;
    private final static int REST_VERIFY = 2;
    private final static int REST_RESEND_VCODE = 3;
    private final static int REST_APP_AGREEMENT = 4;

    /**
     * TIME_LIMT is 60 000 ms, the lock period after a code request. MAX_TOKEN_VALID_TIME is 600
     * 000 ms, the window in which checkTokenValid still allows a resend with the existing token
     * instead of a new sign-up.
     */
    private static final long TIME_LIMT = 60 * 1000;
    private static final long MAX_TOKEN_VALID_TIME = 10 * 60 * 1000;
    /**
     * When passwordRegex is null or empty, checkPswValid falls back to a 6–20 length check through
     * LoginUtils. Otherwise the whole password must match the regex, and passwordNoticeMsg is the
     * error text. The same message also fills a hint panel that is hidden when the message is
     * empty.
     */
    protected String passwordRegex;
    protected String passwordNoticeMsg;

    public final static String KEY_PASSWORD_REGEX = "passwordRegex";
    public final static String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";
    public final static String KEY_LOGON_ROUTER = "key_logon_router";

    /**
     * Set true after each code request. It is cleared when sign-up fails or returns an empty
     * response. It chooses between resend and fresh sign-up, and it chooses the button label once
     * the countdown ends.
     */
    protected volatile boolean isVcodeRetry = false;
    /**
     * Time the last sign-up response arrived. It starts at 0, so checkTokenValid returns false
     * until a sign-up has completed.
     */
    private volatile long getTokenTime;
    private View mLayoutRegionCode;
    private ImageView mIvEditPhone;
    private View mTopLayout;
    private TextView mTvRegionCode;
    private EditText mEtPhone, mEtVCode, mEtPassword;
    private Button mBtnVcodeTrigger;
    private SubmitButton mBtnSignUp;
    private LinkCheckBox mTvProtocol;
    private GetProtocolUrlResponse mProtocolUrlResponse;
    private SeePasswordToggleView mSeePasswordToggleView;
    private RegionCodeDTO mCurrentRegion;
    private String mLogonRouter;

    /**
     * Region and phone used by the last sign-up request. isRegionOrPhoneModified compares the
     * current inputs against them to decide whether the stored token still belongs to these
     * inputs.
     */
    protected int mRegionToGetVCode = 0;
    protected String mPhoneToGetVCode = "";
    /**
     * Label shown on the code button after the countdown when isVcodeRetry is true. Tapping the
     * edit-phone icon switches it to vcode_get, and any active countdown tick sets it back to
     * vcode_retry.
     */
    private int mRetryHintResId = R.string.vcode_retry;

    /**
     * Millisecond start of the countdown, which stays active while startTime + TIME_LIMT is in the
     * future. Setting it to 0, or subtracting TIME_LIMT, ends the countdown on the next
     * updateButtonState.
     */
    private long startTime;

    /**
     * Convenience overload with no logon router.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        actionActivity(context, passwordRegex, passwordNoticeMsg, null);
    }

    /**
     * The router extra is read back in parseData and passed to MainActivity after a successful
     * verify.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg, String loginRouter) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        intent.putExtra(KEY_LOGON_ROUTER, loginRouter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later, clears the translucent navigation flag so the layout is not drawn
        // under the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_sign_up);
        LocalPreferences.offLine(this);

        // parseData must run before initViews, because initViews reads passwordNoticeMsg to set
        // the hint panel.
        parseData();
        initViews();
        initListeners();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
            mLogonRouter = intent.getStringExtra(KEY_LOGON_ROUTER);
        }
    }

    private void initViews() {
        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        TextView tvPasswordNoticeMsg = (TextView) findViewById(R.id.tv_password_notice_msg);
        tvPasswordNoticeMsg.setText(passwordNoticeMsg);

        mTopLayout = findViewById(R.id.top_layout);
        // Top padding equals the status bar height so the header clears the status bar.
        mTopLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (Button) findViewById(R.id.btn_vcode_triggle);
        mBtnSignUp = (SubmitButton) findViewById(R.id.btn_sign_up);

        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        // Binds the visibility toggle to the password field.
        mSeePasswordToggleView.setEditText(mEtPassword);

        initProtocal();

        //海外注册功能
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),
                findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // Sets the initial enabled state of both buttons from the current field contents.
        refreshVCodeButtonStatus();
        refreshSignUpButtonStatus();
    }

    private void initProtocal() {
        mTvProtocol = (LinkCheckBox) findViewById(R.id.tv_protocol);
        mTvProtocol.setCompoundDrawables(LogonColorUtils.getProtocolCheckDrawable(this), null, null, null);
        mTvProtocol.setText(Html.fromHtml(getString(R.string.sign_up_checkbox_contract)));
        mTvProtocol.setMovementMethod(LinkCheckBox.CustomLinkMovementMethod.getInstance());
        // A transparent highlight stops tapped links from flashing a selection color.
        mTvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Html.fromHtml turns the anchors into URLSpans. The code then copies the text, strips
        // every span, and places a ProtocolUrlSpan with the same URL over each former link range.
        // Taps then go through ProtocolUrlSpan.onClick instead of opening the URL directly.
        CharSequence text = mTvProtocol.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) mTvProtocol.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // clearSpans removes all spans, not only links, so any other HTML styling is dropped
            // and only the link ranges get spans back.
            spannableStringBuilder.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                ProtocolUrlSpan protocolUrlSpan = new ProtocolUrlSpan(urlSpan.getURL());
                spannableStringBuilder.setSpan(protocolUrlSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTvProtocol.setText(spannableStringBuilder);
        }
    }

    /**
     * Enables the code button as soon as the phone field is non-empty. The number format is
     * checked only when the button is tapped.
     */
    private void refreshVCodeButtonStatus() {
        if (mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(true);
        } else {
            mBtnVcodeTrigger.setEnabled(false);
        }
    }

    /**
     * The sign-up button takes state 1 (ready) only when phone, code and password are all
     * non-empty, and state 0 otherwise. State 2 is used while a verify request runs; see
     * onRestStateChanged.
     */
    private void refreshSignUpButtonStatus() {
        if (mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString())
                && mEtVCode != null && !Utils.isNullString(mEtVCode.getText().toString())
                && mEtPassword != null && !TextUtils.isEmpty(mEtPassword.getText().toString())) {
            mBtnSignUp.updateState(1);
        } else {
            mBtnSignUp.updateState(0);
        }
    }

    /**
     * Shared by the code and password fields. The phone field has its own watcher, which also
     * refreshes the code button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshSignUpButtonStatus();
        }
    };

    private void initListeners() {
        setOnClickListener(R.id.imagebutton_back);
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_sign_up);

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshSignUpButtonStatus();
            }
        });
        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPassword.addTextChangedListener(mTextWatcher);

    }

    /**
     * Every listed view goes through the same MildClickListener, which dispatches on the view id.
     */
    private void setOnClickListener(int resId) {
        findViewById(resId).setOnClickListener(mMildClickListener);
    }

    private static final int REQUEST_CODE_REGION = 101;
    private MildClickListener mMildClickListener = new MildClickListener() {

        @Override
        public void onMildClick(View v) {
            // The keyboard is hidden before any click is handled.
            hideSoftInputFromWindow();


            if (v.getId() == R.id.imagebutton_back) {
                finish();

            } else if (v.getId() == R.id.iv_edit_phone) {// 手机修改
                // Subtracting TIME_LIMT moves the countdown end into the past. updateButtonState
                // then unlocks the phone and region, hides this icon, and shows vcode_get rather
                // than the retry label.
                startTime = startTime - TIME_LIMT;// 可以重新输入验证码
                mRetryHintResId = R.string.vcode_get;
                updateButtonState();

                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());

            } else if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(SignUpActivity.this, REQUEST_CODE_REGION);

            } else if (v.getId() == R.id.btn_vcode_triggle) {

                // Local format validation is applied only for the China region. Other regions are
                // sent without a local check.
                if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
                    if (!LoginUtils.checkPhone(mEtPhone, SignUpActivity.this)) {
                        return;
                    }
                }

                /**
                 * 关于isRegionOrPhoneModified():
                 * 1,用户输入地区和手机号
                 * 2,点击获取验证码,发请求
                 * 3,用户没有进行点击,进行无聊的其他操作和其他的页面跳转
                 * 4,用户心血来潮来注册,此后台的token还在用之前的. 而之前的验证码可能还在
                 * 5,用户所输入的手机号和地区已经被修改过
                 */
                if (isVcodeRetry && !isRegionOrPhoneModified() && checkTokenValid()) {
                    // Resends only if a code was already requested, region and phone are
                    // unchanged, and the token is under 10 minutes old. For example, a sign-up
                    // response 300 000 ms ago passes because 300 000 < 600 000. After 660 000 ms
                    // the check fails and a fresh sign-up runs instead.
                    resendVerificationCode();

                } else {
                    // Clears the stored token first, so commit cannot verify against an old token
                    // until a new one is stored.
                    LocalPreferences.saveToken(SignUpActivity.this, "");
                    signUp();

                }

            } else if (v.getId() == R.id.btn_sign_up) {

                commit();

            }
        }
    };
    /**
     * Returns false after showing feedback to the user. Either LoginUtils reports the failure, or
     * a pinned TopTip shows passwordNoticeMsg.
     */
    private boolean checkPswValid() {

        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkPassword(mEtPassword, SignUpActivity.this, 6, 20)) {
                return false;
            }

        } else {

            // The pattern is compiled on each call, and matches() requires the entire password to
            // match, not just a substring.
            Pattern pattern = Pattern.compile(passwordRegex);
            Matcher matcher = pattern.matcher(mEtPassword.getText());
            if (!matcher.matches()) {
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(SignUpActivity.this, param);
                return false;
            }
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The region picker returns a RegionCodeDTO as JSON
        // under "region_json", and its region code is displayed, where isChinaRegion later reads
        // it.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_REGION:
                    if (data != null) {
                        String region = data.getStringExtra("region_json");
                        mCurrentRegion = GsonHelper.fromJson(region, RegionCodeDTO.class);
                        mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }

        }
    }

    /**
     * Countdown loop. While the countdown is active, updateButtonState posts timeRunnable again
     * every 500 ms, so the label refreshes about twice a second. The loop stops once the time is
     * up or the activity is finishing.
     */
    private Handler timeHandler = new Handler();
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    private void startTimer() {
        // Clears any previously typed code, because a new one is about to be sent.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        if (isFinishing()) {
            return;
        }

        // Remaining milliseconds. Example: 12 345 ms after startTimer, diff is 47 655, and 47 655
        // / 1000 shows "47".
        long diff = startTime + TIME_LIMT - System.currentTimeMillis();
        if (diff > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);
            mBtnVcodeTrigger.setText(String.valueOf(diff / 1000));
            mBtnVcodeTrigger.setEnabled(false);
            timeHandler.postDelayed(timeRunnable, 500);
            mRetryHintResId = R.string.vcode_retry;

        } else {
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setEnabled(true);

            if (isVcodeRetry) {
                mBtnVcodeTrigger.setText(mRetryHintResId);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    /**
     * 1.get token
     * 2.get vcode
     */
    protected void signUp() {
        // The phone is read once and used for both the request and mPhoneToGetVCode, so the
        // comparison matches what was actually sent.
        final String phone = mEtPhone.getText().toString();

        // The countdown starts before the response arrives. onRestError resets startTime to 0 if
        // the request fails.
        startTimer();

        // A null code is passed to LoginUtils.getRegionCode when no region has been picked yet.
        mRegionToGetVCode = LoginUtils.getRegionCode((mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        mPhoneToGetVCode = phone;

        SignupCommandByAppKey cmd = new SignupCommandByAppKey();

        cmd.setType("mobile");
        cmd.setUserIdentifier(phone);
        cmd.setIfExistsThenOverride(0);
        cmd.setChannel_id((long) StaticUtils.getTrackPid());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(LoginUtils.getRegionCode((mCurrentRegion == null ? null : mCurrentRegion.getCode())));
        SignUpByAppKeyRequest signupByAppKeyRequest = new SignUpByAppKeyRequest(this, cmd);
        signupByAppKeyRequest.setId(REST_SIGN_UP);
        signupByAppKeyRequest.setRestCallback(this);
        executeRequest(signupByAppKeyRequest.call());

        /**
         * 因为token和验证码都是服务端保存的,所以要保证他们是一对的.
         * @see #isRegionOrPhoneModified()
         */
        isVcodeRetry = true;
    }

    /**
     * Checks run in a fixed order: phone present, phone format (China only), code present,
     * password rule, agreement checked, and token present. The first failure shows a message and
     * stops, so verifyAndLogon runs only when all checks pass.
     */
    private void commit() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(SignUpActivity.this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return;
            }
        }

        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(SignUpActivity.this, R.string.sign_up_no_vcode);
            return;
        }


        if (!checkPswValid()) {
            return;
        }

        if (!mTvProtocol.isChecked()) {
            TopTip.Param param = new TopTip.Param();
            param.message = "请先阅读并接受服务协议和隐私声明";
            param.pin = true;
            TopTip.show(SignUpActivity.this, param);
            return;
        }

        // An empty token means no sign-up has stored one since the last reset in the click
        // handler, so the user is told to request a code first.
        if (Utils.isNullString(LocalPreferences.getToken(this))) {
            ToastManager.showToastShort(SignUpActivity.this, R.string.toast_vcode_needed);
            return;
        }

        verifyAndLogon();
    }

    protected void verifyAndLogon() {
        VerifyAndLogonCommand cmd = new VerifyAndLogonCommand();
        cmd.setSignupToken(LocalPreferences.getToken(this));
        cmd.setVerificationCode(mEtVCode.getText().toString());
        // The password is sent only as its SHA-256 digest. The same digest and the phone are
        // handed to the request through cache.
        String enPassword = EncryptUtils.digestSHA256(mEtPassword.getText().toString());
        cmd.setInitialPassword(enPassword);
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(LoginUtils.getRegionCode((mCurrentRegion == null ? null : mCurrentRegion.getCode())));
        VerifyAndLogonRequest request = new VerifyAndLogonRequest(this, cmd);
        request.cache(mEtPhone.getText().toString(), enPassword);
        request.setId(REST_VERIFY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Reuses the stored sign-up token instead of creating a new one, and restarts the 60-second
     * countdown.
     */
    private void resendVerificationCode() {
        startTimer();

        ResendVerificationCodeCommand cmd = new ResendVerificationCodeCommand();
        cmd.setSignupToken(LocalPreferences.getToken(this));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(LoginUtils.getRegionCode((mCurrentRegion == null ? null : mCurrentRegion.getCode())));
        ResendVerificationCodeByAppKeyRequest request = new ResendVerificationCodeByAppKeyRequest(this, cmd);
        request.setId(REST_RESEND_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());

        isVcodeRetry = true;
    }

    /**
     * 返回注册成功后token是否过期
     *
     * @return true表示有效，false表示无效
     */
    private boolean checkTokenValid() {
        // Compares elapsed time since the last sign-up response against the 10-minute limit. With
        // getTokenTime still 0, the difference is huge and the result is false.
        return ((System.currentTimeMillis() - getTokenTime) < MAX_TOKEN_VALID_TIME);
    }

    /**
     * 检查国家地区和手机号是否被修改过
     */
    protected boolean isRegionOrPhoneModified() {
        Integer currentRegionId = LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode());
        String currentPhoneNumber = mEtPhone.getText().toString();

        // Example: a code requested for one number, after which the user edits the phone field,
        // gives true. The next code tap then clears the token and signs up again.
        return !((mRegionToGetVCode == currentRegionId) && mPhoneToGetVCode.equals(currentPhoneNumber));
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REST_SIGN_UP:
                // Recorded on every sign-up response, including an empty one.
                getTokenTime = System.currentTimeMillis();

                // An empty response clears the retry flag, so the next code tap performs a full
                // sign-up. The explanatory toast appears only in debuggable builds.
                if (TextUtils.isEmpty(((StringRestResponse) response).getResponse())) {
                    isVcodeRetry = false;
                    if (StaticUtils.isDebuggable()) {
                        ToastManager.showToastShort(SignUpActivity.this, R.string.toast_sign_up_token_null);
                    }

                } else {
                    ToastManager.showToastLong(
                            SignUpActivity.this,
                            getString(
                                    R.string.vcode_has_send_to,
                                    LoginUtils.getPhoneWithRegionCode(
                                            (mCurrentRegion == null ? null : mCurrentRegion.getRegionCode()),
                                            (mCurrentRegion == null ? null : mCurrentRegion.getCode()),
                                            mEtPhone.getText().toString(),
                                            TaltevoApp.getBaseConfig().isSupportForeignPhone()
                                    )
                            )
                    );
                }
                break;
            case REST_VERIFY:
                // On successful verify: the button is restored and LogonEvent(3) is posted. A flag
                // is set for the main screen, the remote privacy and service protocol versions are
                // copied to local, and the main screen opens with mLogonRouter before this
                // activity finishes.
                mBtnSignUp.updateState(1);
                EventBus.getDefault().post(new LogonEvent(3));

                //注册成功提醒
                LocalPreferences.saveBoolean(this, "pref_key_need_show_verify_alert_on_main", true);
                LocalPreferences.updateLocalPrivacyProtocolVersion(this, LocalPreferences.getRemotePrivacyProtocolVersion(this));
                LocalPreferences.updateLocalServiceProtocolVersion(this, LocalPreferences.getRemoteServiceProtocolVersion(this));
                MainActivity.actionActivityBySignUp(SignUpActivity.this,mLogonRouter);
                finish();
                break;
            case REST_RESEND_VCODE:
                ToastManager.showToastLong(
                        SignUpActivity.this,
                        getString(
                                R.string.vcode_has_send_to,
                                LoginUtils.getPhoneWithRegionCode(
                                        (mCurrentRegion == null ? null : mCurrentRegion.getRegionCode()),
                                        (mCurrentRegion == null ? null : mCurrentRegion.getCode()),
                                        mEtPhone.getText().toString(),
                                        TaltevoApp.getBaseConfig().isSupportForeignPhone()
                                )
                        )
                );
                break;
            case REST_APP_AGREEMENT:
                // Caches the agreement response so later link taps redirect directly without
                // another request, then opens the URL for the protocol that was tapped.
                GetAgreementProtocolRequest getAgreeementRequest = (GetAgreementProtocolRequest) request;
                mProtocolUrlResponse = getAgreeementRequest.getProtocolUrlResponse();

                String url = ((GetAgreementProtocolRequest) request).getUrl();
                UrlHandler.redirect(this, url);
                break;
            default:
                break;

        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {

        switch (request.getId()) {
            case REST_SIGN_UP:
                // A failed sign-up clears the retry flag and ends the countdown, so phone and
                // region become editable again.
                isVcodeRetry = false;

                startTime = 0;
                updateButtonState();

                // For 400008, a dialog with the message that the phone is already registered
                // offers password recovery, carrying over region, phone and password rules. Only
                // this case returns true. All other errors fall through to return false.
                if (errorCode == 400008) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
                    builder.setMessage("你输入的手机号已注册，请直接登录或找回密码");
                    builder.setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            PasswordForgottenActivity.actionActivity(
                                    SignUpActivity.this,
                                    LoginUtils.getRegionCode((mCurrentRegion == null ? null : mCurrentRegion.getCode())),
                                    mEtPhone.getText().toString(),
                                    passwordRegex,
                                    passwordNoticeMsg);
                            finish();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                    return true;
                }

                break;
            case REST_VERIFY:
                // Restores the submit button so the user can try again.
                mBtnSignUp.updateState(1);
                break;
            case REST_RESEND_VCODE:
                // Ends the countdown. isVcodeRetry stays true, so the button shows the retry
                // label.
                startTime = 0;
                updateButtonState();
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Verify progress is shown on the submit button itself (state 2 while running, 1 when done
        // or quit). Every other request uses the shared waiting dialog.
        switch (state) {
            case DONE:
            case QUIT:
                if (request.getId() == REST_VERIFY) {
                    mBtnSignUp.updateState(1);
                } else {
                    hideProgress();
                }
                break;
            case RUNNING:
                if (request.getId() == REST_VERIFY) {
                    mBtnSignUp.updateState(2);
                } else {
                    showWaitingDialog();
                }
                break;
        }
    }

    /**
     * Replaces the HTML links. The stored protocol is the original link URL, which is used as the
     * key for looking up the agreement URL.
     */
    private class ProtocolUrlSpan extends ClickableSpan {

        String protocol;

        public ProtocolUrlSpan(String protocol) {
            this.protocol = protocol;
        }

        @Override
        public void onClick(View view) {
            // The first tap fetches the agreements, and onRestComplete opens the URL. Later taps
            // resolve it locally from the cached response.
            if (mProtocolUrlResponse != null) {
                UrlHandler.redirect(SignUpActivity.this, GetAgreementProtocolRequest.getProtocolUrl(mProtocolUrlResponse, protocol));
            } else {
                getAgreements(protocol);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Sets link color and underline from the logon theme helpers after the default link
            // styling.
            ds.setColor(ContextCompat.getColor(SignUpActivity.this, R.color.logon_protocol_link_text_color));
            ds.setUnderlineText(LogonColorUtils.showProtocolUnderline(SignUpActivity.this));
        }

    }

    /**
     * Requests the namespace's agreement data and passes along the tapped protocol, so
     * onRestComplete can redirect to that protocol's URL.
     */
    private void getAgreements(String protocol) {
        ServiceAgreementCommand cmd = new ServiceAgreementCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetAgreementProtocolRequest request = new GetAgreementProtocolRequest(this, cmd, protocol);
        request.setId(REST_APP_AGREEMENT);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

}
