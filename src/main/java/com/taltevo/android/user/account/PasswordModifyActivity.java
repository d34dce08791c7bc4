/*
 * Resets an account password by phone in three network steps: a picture captcha is requested for
 * the phone number, the text typed for it is sent to get an SMS verification code, and that code
 * is submitted with the new password. Each request carries an id, and the shared RestCallback
 * methods switch on that id to decide what happens next. After a code is sent, a 60-second
 * countdown based on startTime and timeHandler locks the phone field and region picker. onPause
 * stops the countdown and onResume restarts it. The password is checked against an optional regex
 * from the launching intent and sent as a SHA-256 digest.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.rest.CheckVerifyCodeAndResetPasswordRequest;
import com.taltevo.android.user.account.rest.GetPictureVaildateRequest;
import com.taltevo.android.user.account.rest.ResendVerificationCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pictureValidate.GetNewPictureValidateCodeCommand;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeAndResetPasswordCommand;
import com.taltevo.rest.user.SendCodeWithPictureValidateCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the callback for all three requests, as the SMS listener that ends the countdown early,
 * and as the click listener of the captcha dialog.
 */
public class PasswordModifyActivity extends BaseFragmentActivity implements RestCallback, SmsContentHelper.OnSmsReceived, InputPictureCodeDialog.OnClickListener {

    /**
     * Intent extra keys written by actionActivity and read back in parseData.
     */
    public static final String KEY_PASSWORD_REGEX = "passwordRegex";

    public static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    /**
     * Countdown length in milliseconds (60,000); the button shows the remaining time divided by
     * 1000.
     */
    public static final long TIME_LIMT = 60 * 1000;

    public static final int REQUEST_CODE_REGION = 101;

    /**
     * Request ids set on each request so onRestError, onRestStateChanged and onRestComplete can
     * tell the three calls apart.
     */
    public static final int REST_GET_VCODE = 1;
    public static final int REST_RESET_PASSWORD = 2;
    public static final int REST_GET_PICTURE_CODE = 3;

    public View mLayoutRegionCode;
    public TextView mTvRegionCode;
    public EditText mEtPhone;
    public EditText mEtVCode;
    public EditText mEtPasswd;
    public ImageView mIvEditPhone;
    public TextView mBtnVcodeTrigger;
    public SubmitButton mBtnNextStop;
    public InputPictureCodeDialog inputPictureCodeDialog;
    public SeePasswordToggleView mSeePasswordToggleView;
    /**
     * True once a code has been sent successfully; when the countdown is over it selects the retry
     * label instead of the get label.
     */
    public volatile boolean mResendVcode = false;
    public Handler timeHandler = new Handler();
    public String passwordRegex;
    public String passwordNoticeMsg;

    /**
     * Time in ms when the last code was sent; 0, or any time more than TIME_LIMT ago, means no
     * countdown is running.
     */
    public long startTime;

    /**
     * Stays null until the region picker returns a result; null is passed on to
     * LoginUtils.getRegionCode.
     */
    public RegionCodeDTO mCurrentRegion;
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordModifyActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.iv_edit_phone) {
                // Moving startTime back by a full TIME_LIMT makes the remaining time negative, so
                // updateButtonState takes the finished branch at once; e.g. a code sent at T and
                // this tap at T+20s gives T-60s+60s-(T+20s) = -20s.
                startTime = startTime - TIME_LIMT;
                // Cleared so the unlocked button reads as a first request, not a retry.
                mResendVcode = false;
                // 立即更新按钮文字
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                // The code button starts with the captcha; the SMS request itself is sent later
                // from onClickConfirm.
                getPictureCode();
            } else if(v.getId() == R.id.btn_next_step) {
                resetPassword();
            }
        }
    };

    /**
     * Either string may be null; a null notice hides the notice panel and a null regex falls back
     * to the length check.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg){
        Intent intent = new Intent(context, PasswordModifyActivity.class);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_modify);

        // parseData must run before initViews, which reads passwordNoticeMsg, and initViews before
        // initListeners, which attaches watchers to the fields it looks up.
        parseData();

        initViews();

        initListeners();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    @Override
    public void onResume() {
        // 刷新验证码时间显示 ，如果在60内切换Activity 再回到本页面 显示修正
        final long currentCountTime = startTime + TIME_LIMT - System.currentTimeMillis();
        // startTime > 0 holds once any code has been sent, so after a code the runnable is posted
        // even when the countdown has expired, and it then just sets the idle state.
        if (currentCountTime > 0 || startTime > 0) {
            if (timeHandler != null) {
                // Removing before posting keeps a single chain of runnables; two chains would each
                // repost themselves every 500 ms.
                timeHandler.removeCallbacks(timeRunnable);
                timeHandler.post(timeRunnable);
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {

        // Stops the self-reposting countdown while the screen is not visible.
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }

        super.onPause();
    }

    private void initViews() {

        // The notice panel is hidden when the message is null or empty.
        findViewById(R.id.layout_password_notice_msg).setVisibility(Utils.isNullString(passwordNoticeMsg) ?
                View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.tv_password_notice_msg)).setText(passwordNoticeMsg);

        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPasswd = (EditText) findViewById(R.id.et_password);
        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (TextView) findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = (SubmitButton) findViewById(R.id.btn_next_step);

        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPasswd);

        // Shows or hides the region picker according to the app config's foreign-phone support
        // flag.
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),
                findViewById(R.id.iv_phone), TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // 初始化输入控制状态
        refreshVCodeButtonStatus();
        // 初始化确认按钮是否可用状态
        refreshNextStepButtonStatus();
    }

    private void initListeners() {

        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);

        // Phone edits update both buttons; the code and password fields only affect the submit
        // button.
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
                refreshNextStepButtonStatus();
            }
        });

        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);

        // Caps the password at 20 characters, with the given message as the toast.
        ValidatorUtil.lengthFilter(PasswordModifyActivity.this, mEtPasswd, 20, getString(R.string.toast_sign_in_password_error));
    }

    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    /**
     * Validates the phone number: when it is empty a toast is shown, and for the China region its
     * format is checked too. The reply is handled in onRestComplete, which shows the captcha
     * dialog.
     */
    private void getPictureCode(){

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())
                && !LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }

        GetNewPictureValidateCodeCommand command = new GetNewPictureValidateCodeCommand();
        command.setIdentifier(mEtPhone.getText().toString());
        // Uses the picked region's code, or null when no region was chosen.
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));

        RestRequestBase request = new GetPictureVaildateRequest(this, command);
        request.setId(REST_GET_PICTURE_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Repeats the phone checks because it is reached from the captcha dialog, not from the button.
     * Success starts the countdown in onRestComplete; failure fetches a new captcha in
     * onRestError.
     */
    private void getVcode(String pictureCode) {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())
                && !LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }

        SendCodeWithPictureValidateCommand command = new SendCodeWithPictureValidateCommand();
        command.setIdentifier(mEtPhone.getText().toString());
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // The text the user typed in the captcha dialog.
        command.setPictureCode(pictureCode);

        RestRequestBase request = new ResendVerificationCodeByIdentifierAndAppKeyRequest(this, command);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Checks run in order, phone, then code, then password, and the first one that fails stops the
     * submit.
     */
    private void resetPassword(){

        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())
                && !LoginUtils.checkPhone(mEtPhone, this)) {
            return;
        }

        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }

        // Without a regex the password must pass LoginUtils.checkPassword with length bounds 6 to
        // 20.
        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkPassword(mEtPasswd, this, 6, 20)) {
                return;
            }
        } else {
            Pattern p = Pattern.compile(passwordRegex);
            Matcher m = p.matcher(mEtPasswd.getText());
            // matches() needs the whole text to match; e.g. a regex of [0-9]{6} rejects "1234567".
            // On failure a pinned top tip shows the notice message.
            if (!m.matches()) {
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this, param);
                return;
            }
        }

        CheckVerifyCodeAndResetPasswordCommand command = new CheckVerifyCodeAndResetPasswordCommand();
        // The phone text is sent as the identifier token.
        command.setIdentifierToken(mEtPhone.getText().toString());
        // The typed password is never put in the command; only the value of
        // EncryptUtils.digestSHA256 for it is.
        command.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        command.setVerifyCode(mEtVCode.getText().toString());
        command.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));

        RestRequestBase request = new CheckVerifyCodeAndResetPasswordRequest(PasswordModifyActivity.this, command);
        request.setId(REST_RESET_PASSWORD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Only checks that the phone field has text; its format is checked when the button is tapped.
     */
    private void refreshVCodeButtonStatus() {
        // 有电话号码就让发送验证码
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(false);
        } else {
            mBtnVcodeTrigger.setEnabled(true);
        }
    }

    /**
     * State 0 while any of the three fields is empty, 1 otherwise; state 2 is set while the reset
     * request runs.
     */
    private void refreshNextStepButtonStatus() {
        // 有输入电话号码，验证码，密码，设置提交为可用状态
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())
                || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())
                || mEtPasswd == null || Utils.isNullString(mEtPasswd.getText().toString())) {
            mBtnNextStop.updateState(0);
        } else {
            mBtnNextStop.updateState(1);
        }
    }

    //获取验证码按钮及倒数
    private void updateButtonState() {
        // Stops the repost chain once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // E.g. startTime 15,500 ms ago gives 60,000 - 15,500 = 44,500, shown as "44" after integer
        // division.
        long currentCountTime = startTime + TIME_LIMT - System.currentTimeMillis();

        // 在计时中
        if (currentCountTime > 0) {

            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            mIvEditPhone.setVisibility(View.VISIBLE);

            mBtnVcodeTrigger.setText(String.valueOf(currentCountTime / 1000));
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            // Reposts itself every 500 ms until the remaining time reaches zero.
            timeHandler.postDelayed(timeRunnable, 500);
        }
        // 计时结束
        else {

            // This branch does not repost, which ends the countdown chain.
            mLayoutRegionCode.setEnabled(true);
            mEtPhone.setEnabled(true);
            mIvEditPhone.setVisibility(View.GONE);

            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);
            if (mResendVcode)
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            else
                mBtnVcodeTrigger.setText(R.string.vcode_get);
        }
    }

    public Runnable timeRunnable = new Runnable() {

        @Override
        public void run() {
            updateButtonState();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker leaves the current region unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (data != null) {
                    // The region arrives as JSON under "region_json"; the label shows
                    // getRegionCode while requests use getCode.
                    mCurrentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;

            default:
                // Other request codes are passed to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                startTime = 0;
                updateButtonState();
                //获取验证码出错  重新生成图形验证码
                getPictureCode();
                if(inputPictureCodeDialog != null){
                    inputPictureCodeDialog.clearEdit();
                }
                break;
            case REST_RESET_PASSWORD:
                mBtnNextStop.updateState(1);
                break;
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                if (request.getId() == REST_RESET_PASSWORD) {
                    mBtnNextStop.updateState(2);
                } else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (request.getId() == REST_RESET_PASSWORD) {
                    mBtnNextStop.updateState(1);
                } else {
                    hideProgress();
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                mResendVcode = true;
                startTimer();
                if(inputPictureCodeDialog != null && inputPictureCodeDialog.isShowing()){
                    inputPictureCodeDialog.dismiss();
                }
                ToastManager.showToastLong(PasswordModifyActivity.this, "验证码已发送");
                break;
            case REST_RESET_PASSWORD:
                ToastManager.showToastShort(this, "修改成功");
                finish();
                break;
            case REST_GET_PICTURE_CODE:
                // The dialog is created once and reused; each new captcha replaces its image and
                // clears the typed text.
                if(inputPictureCodeDialog == null){
                    inputPictureCodeDialog = new InputPictureCodeDialog(PasswordModifyActivity.this);
                    inputPictureCodeDialog.setOnClickListener(this);
                }
                // The captcha reply is cast to StringRestResponse and its string is used as the
                // image URL.
                inputPictureCodeDialog.setUrl(((StringRestResponse)response).getResponse());
                inputPictureCodeDialog.clearEdit();
                if (!inputPictureCodeDialog.isShowing()) {
                    inputPictureCodeDialog.show();
                }

                break;
        }

        return true;
    }

    @Override
    public void onSmsReceived() {
        startTime = 0;
        updateButtonState();
    }

    //发送验证码时开始倒计时
    private void startTimer() {
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    //获取图像验证码的回调
    @Override
    public void onClickConfirm(String text) {
        getVcode(text);
    }

    //获取图像验证码的回调
    @Override
    public void onClickPicture() {
        getPictureCode();
    }

    /**
     * Attached to the verification code field; it only refreshes the submit button.
     */
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };

    /**
     * Attached to the password field; it only refreshes the submit button.
     */
    public TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };
}
