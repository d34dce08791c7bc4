/*
 * Runs a two-step password reset by phone: the first step takes a phone number and an SMS
 * verification code, and the second takes a new password and its confirmation. Every click goes
 * through one MildClickListener. Each server call is tagged with a REST_* id, so the shared
 * callbacks onRestStateChanged, onRestError and onRestComplete can tell the code send, the code
 * check and the reset apart. A completed code check swaps the first-step layout for the second,
 * and a completed reset closes the screen. The resend countdown is held only in startTime:
 * updateButtonState compares it with the clock and reposts itself every half second until the
 * 60-second window ends.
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
import com.taltevo.android.rest.user.CheckVerifyCodeRequest;
import com.taltevo.android.rest.user.ResendByVerifyCodeByIdentifierAndAppKeyRequest;
import com.taltevo.android.rest.user.ResetPasswordRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.LoginUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.CheckVerifyCodeCommand;
import com.taltevo.rest.user.ResendVerificationCodeByIdentifierCommand;
import com.taltevo.rest.user.ResetPasswordCommand;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the RestCallback for all three of its own requests and as the SMS listener that can
 * end the countdown early.
 */
public class PasswordForgottenActivity extends BaseFragmentActivity implements RestCallback, SmsContentHelper.OnSmsReceived {

    /**
     * Request code passed to the region picker; onActivityResult matches it to read the chosen
     * region back.
     */
    public static final int REQUEST_CODE_REGION = 101;
    /**
     * Intent extra keys written by the actionActivity overloads and read back in parseData.
     */
    public static final String KEY_FIXED_REGION = "fixedRegion";
    public static final String KEY_FIXED_PHONE = "fixedPhone";
    public static final String KEY_PASSWORD_REGEX = "passwordRegex";
    public static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    /**
     * Opens the screen with a fixed region code and phone; a non-empty fixedPhone keeps the phone
     * and region fields locked for the whole session.
     */
    public static void actionActivity(Context context, int fixedRegion, String fixedPhone, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.putExtra(KEY_FIXED_REGION, fixedRegion);
        intent.putExtra(KEY_FIXED_PHONE, fixedPhone);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without a fixed region or phone, so parseData falls back to region code 86
     * and the phone stays editable; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of
     * the task.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG, passwordNoticeMsg);
        context.startActivity(intent);
    }

    /**
     * Ids set on each request and switched on in the callbacks to tell the responses apart.
     */
    public static final int REST_GET_VCODE = 1;
    public static final int REST_RESET_PASSWORD = 2;
    public static final int REST_CHECK_VERIFY_CODE = 3;

    /**
     * Length of the resend window in milliseconds: 60 * 1000 gives 60 seconds.
     */
    public static final long TIME_LIMT = 60 * 1000;

    public TextView mBtnVcodeTrigger;
    public SubmitButton mBtnNextStop;
    public SubmitButton mBtnDone;
    public EditText mEtPhone;
    public EditText mEtVCode;
    public EditText mEtPasswd;
    public EditText mEtPasswdCfm;
    public View mTopLayout;
    public ImageView mIvEditPhone;
    public View mLayoutFirstStep;
    public View mLayoutSecondStep;

    public TextView mTvRegionCode;
    public View mLayoutRegionCode;

    public SeePasswordToggleView mSeePasswordToggleView;
    public SeePasswordToggleView mSeePasswordToggleViewConfirm;

    /**
     * Wall-clock time in ms when the last code request started; 0, or a value moved back by
     * TIME_LIMT, means no countdown is running.
     */
    public long startTime;

    /**
     * Chooses the trigger label once the countdown ends: true shows the retry text, false the
     * first-time get text.
     */
    public volatile boolean mResendVcode = true;
    /**
     * Region built from the intent or chosen in the picker; read when building the code request
     * and the sent-to message.
     */
    public RegionCodeDTO mCurrentRegion;

    /**
     * Non-empty only when the launcher fixed the phone; the phone and region fields then stay
     * disabled even after the countdown.
     */
    public String fixedPhone;
    /**
     * When set, replaces the 6-to-20 length check in resetPassword, and passwordNoticeMsg is shown
     * as a pinned tip when the pattern fails.
     */
    public String passwordRegex;
    public String passwordNoticeMsg;

    /**
     * Routes every click registered in initListeners by view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.imagebutton_back) {
                // Back from the second step returns to the first instead of closing, so the phone
                // and code stay in their fields.
                if (mLayoutSecondStep.getVisibility() == View.VISIBLE) {
                    mLayoutSecondStep.setVisibility(View.GONE);
                    mLayoutFirstStep.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            } else if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordForgottenActivity.this, REQUEST_CODE_REGION);
            } else if (v.getId() == R.id.iv_edit_phone) {
                // Moving startTime back one full window makes the remaining time at most zero.
                // Example: code sent at t=0 and icon tapped at t=20 s gives remaining -20 s, so
                // updateButtonState takes the idle branch, re-enables a free phone field and shows
                // the get label because mResendVcode was just cleared.
                startTime = startTime - TIME_LIMT;
                mResendVcode = false;
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                // Set before getVcode so that when this countdown expires the trigger shows the
                // retry label.
                mResendVcode = true;
                getVcode();
            } else if (v.getId() == R.id.btn_next_step) {
                nextStep();
            } else if (v.getId() == R.id.btn_done) {
                resetPassword();
            }
        }
    };

    /**
     * Created without a looper argument, so it uses the looper of the thread building the
     * activity, the UI thread where the views are touched.
     */
    public Handler timeHandler = new Handler();
    /**
     * Each run redraws the countdown; updateButtonState reposts it while time remains, which makes
     * the tick loop.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forgotten);
        // parseData must run first because initViews reads fixedPhone, passwordNoticeMsg and
        // mCurrentRegion; initListeners comes last because it attaches to the views found in
        // initViews.
        parseData();
        initViews();
        initListeners();
    }

    @Override
    public void onPause() {
        if (timeHandler != null) {
            // Stops the tick loop while paused so it does not keep updating a hidden screen.
            timeHandler.removeCallbacks(timeRunnable);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts the loop only if the window is still open; removing before posting leaves one
        // queued tick instead of stacking them.
        long remainTime = (startTime + TIME_LIMT) - System.currentTimeMillis();
        if (remainTime > 0) {
            if (timeHandler != null) {
                timeHandler.removeCallbacks(timeRunnable);
                timeHandler.post(timeRunnable);
            }
        }
        super.onResume();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to code 86 when no region extra was given; the region object is only
            // created when an intent exists.
            int fixedRegion = intent.getIntExtra(KEY_FIXED_REGION, 86);
            mCurrentRegion = new RegionCodeDTO();
            mCurrentRegion.setCode(fixedRegion);

            fixedPhone = intent.getStringExtra(KEY_FIXED_PHONE);
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    private void initViews() {
        // The password notice row is hidden when no message was passed.
        findViewById(R.id.layout_password_notice_msg).setVisibility(
                Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        TextView tvPasswordNoticeMsg = findViewById(R.id.tv_password_notice_msg);
        tvPasswordNoticeMsg.setText(passwordNoticeMsg);
        mTopLayout = findViewById(R.id.top_layout);
        // Pads the top bar by the status bar height so its content starts below the status bar.
        mTopLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);

        mLayoutFirstStep = findViewById(R.id.layout_first_step);
        mLayoutSecondStep = findViewById(R.id.layout_second_step);

        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPasswd = (EditText) findViewById(R.id.et_password);
        mEtPasswdCfm = (EditText) findViewById(R.id.et_password_cfm);
        mIvEditPhone = (ImageView) findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (TextView) findViewById(R.id.btn_vcode_triggle);
        mBtnNextStop = (SubmitButton) findViewById(R.id.btn_next_step);
        mBtnDone = (SubmitButton) findViewById(R.id.btn_done);
        mSeePasswordToggleView = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view);
        // Binds each visibility toggle to its own password field.
        mSeePasswordToggleView.setEditText(mEtPasswd);
        mSeePasswordToggleViewConfirm = (SeePasswordToggleView) findViewById(R.id.see_password_toggle_view_confirm);
        mSeePasswordToggleViewConfirm.setEditText(mEtPasswdCfm);

        /*
         * Region
         */
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),
                findViewById(R.id.iv_phone),
                TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // A fixed phone fills and locks the phone and region fields and opens the keyboard on the
        // code field, as only the code is left to type.
        if (!Utils.isNullString(fixedPhone)) {
            mTvRegionCode.setText(String.valueOf(mCurrentRegion.getCode()));
            mEtPhone.setText(fixedPhone);
            mEtPhone.setEnabled(false);
            mLayoutRegionCode.setEnabled(false);
            SmileyUtils.showKeyBoard(this, mEtVCode);
        }
        // Sets the initial button states from the field contents; the text watchers keep them
        // current afterwards.
        refreshVCodeButtonStatus();
        refreshNextStepButtonStatus();
        refreshDoneButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.imagebutton_back);
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);
        setOnClickListener(R.id.btn_done);


        // Phone edits affect both the trigger and the next-step button.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshNextStepButtonStatus();
            }
        });

        mEtVCode.addTextChangedListener(mTextWatcher);
        // One watcher serves both password fields because the done button needs both to be
        // non-empty.
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);
        mEtPasswdCfm.addTextChangedListener(mPasswordTextWatcher);
    }

    private void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(mMildClickListener);
    }

    /**
     * Clears any previous code, starts a fresh window from now and draws the first tick at once.
     */
    private void startTimer() {
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    private void updateButtonState() {
        // Returning here also stops the repost, so the loop ends once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        long remainTime = (startTime + TIME_LIMT) - System.currentTimeMillis();
        if (remainTime > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            if (Utils.isNullString(fixedPhone)) {
                mIvEditPhone.setVisibility(View.VISIBLE);
            } else {
                mIvEditPhone.setVisibility(View.GONE);
            }
            // Shows whole seconds left, rounded down: 59999 ms remaining displays 59.
            mBtnVcodeTrigger.setText((remainTime / 1000) + "");
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            // Reposts every 500 ms, half the display unit, so the shown second follows the clock
            // closely; reposting stops once the remaining time reaches zero.
            timeHandler.postDelayed(timeRunnable, 500);
        } else {
            // After the countdown only a free phone becomes editable again; a fixed phone stays
            // locked.
            if (Utils.isNullString(fixedPhone)) {
                mLayoutRegionCode.setEnabled(true);
                mEtPhone.setEnabled(true);
            } else {
                mLayoutRegionCode.setEnabled(false);
                mEtPhone.setEnabled(false);
            }
            // The edit-phone icon is shown only while a countdown runs.
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);

            if (mResendVcode) {
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // A failed send clears the window so the user can ask again at once.
                startTime = 0;
                updateButtonState();
                break;
            case REST_RESET_PASSWORD:
                mBtnDone.updateState(1);
                break;
            case REST_CHECK_VERIFY_CODE:
                mBtnDone.updateState(1);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // The reset and check calls show progress through their own SubmitButton state; any other
        // request, here the code send, uses the shared progress display.
        switch (restState) {
            case RUNNING:

                switch (request.getId()) {
                    case REST_RESET_PASSWORD:
                        mBtnDone.updateState(2);
                        break;
                    case REST_CHECK_VERIFY_CODE:
                        mBtnNextStop.updateState(2);
                        break;
                    default:
                        showProgress();
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case REST_RESET_PASSWORD:
                        mBtnDone.updateState(1);
                        break;
                    case REST_CHECK_VERIFY_CODE:
                        mBtnNextStop.updateState(1);
                        break;
                    default:
                        hideProgress();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // The toast shows the phone joined with the current region, each region part
                // passed as null when no region exists.
                ToastManager.showToastLong(PasswordForgottenActivity.this, getString(R.string.vcode_has_send_to,
                        LoginUtils.getPhoneWithRegionCode(null == mCurrentRegion ? null : mCurrentRegion.getRegionCode(), null == mCurrentRegion ? null : mCurrentRegion.getCode(), mEtPhone.getText().toString(),
                                TaltevoApp.getBaseConfig().isSupportForeignPhone())));
                break;
            case REST_RESET_PASSWORD:
                mBtnDone.updateState(1);
                ToastManager.showToastShort(PasswordForgottenActivity.this, getString(R.string.txt_account_modified_password_success));
                finish();
                break;
            case REST_CHECK_VERIFY_CODE:
                // Refreshes the done button from whatever is already typed before showing the
                // second step.
                refreshDoneButtonStatus();
                mLayoutFirstStep.setVisibility(View.GONE);
                mLayoutSecondStep.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        // With no regex, LoginUtils checks both fields with bounds 6 and 20; with a regex, the two
        // fields must be equal and the confirmation must match the whole pattern, since matches()
        // rejects partial matches.
        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkForgotPasswd(PasswordForgottenActivity.this, mEtPasswd, mEtPasswdCfm, 6, 20)) {
                return;
            }
        } else {
            if (!mEtPasswd.getText().toString().equals(mEtPasswdCfm.getText().toString())) {
                ToastManager.showToastShort(PasswordForgottenActivity.this,
                        getString(com.taltevo.android.utils.R.string.toast_sign_in_passwd_unconherence));
                return;
            }
            Pattern pattern = Pattern.compile(passwordRegex);
            Matcher matcher = pattern.matcher(mEtPasswdCfm.getText());
            if (!matcher.matches()) {
                // The tip is pinned so the password rule stays visible while the user retypes.
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this, param);
                return;
            }
        }

        ResetPasswordCommand cmd = new ResetPasswordCommand();
        cmd.setIdentifierToken(mEtPhone.getText().toString());

        // The server gets the SHA-256 digest of the new password, not the typed text; the
        // identifier is the bare phone field text with no region.
        cmd.setNewPassword(EncryptUtils.digestSHA256(mEtPasswd.getText().toString()));
        RestRequestBase request = new ResetPasswordRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_RESET_PASSWORD);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }

    /**
     * Sends the phone and the typed code; on completion onRestComplete moves the screen to the
     * second step.
     */
    private void checkVerifyCode() {
        CheckVerifyCodeCommand cmd = new CheckVerifyCodeCommand();
        cmd.setIdentifierToken(mEtPhone.getText().toString());
        cmd.setVerifyCode(mEtVCode.getText().toString());
        RestRequestBase request = new CheckVerifyCodeRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_CHECK_VERIFY_CODE);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }

    /**
     * Checks in order: phone present, phone format only when the region label counts as the China
     * region, then code present; the first failure shows a message and stops before any request.
     */
    private void nextStep() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }
        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return;
            }
        }
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }
        checkVerifyCode();
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // 假如手机号为空
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }
        // 检查手机号是否符合规范
        if (LoginUtils.isChinaRegion(mTvRegionCode.getText().toString())) {
            if (!LoginUtils.checkPhone(mEtPhone, this)) {
                return;
            }
        }

        // The countdown starts before the request, so the timer and cleared code field appear at
        // once; onRestError undoes it if the send fails.
        startTimer();
        ResendVerificationCodeByIdentifierCommand cmd = new ResendVerificationCodeByIdentifierCommand();
        cmd.setIdentifier(mEtPhone.getText().toString());
        // The region code is derived from the current region's numeric code, or from null when
        // there is no region.
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()));
        RestRequestBase request = new ResendByVerifyCodeByIdentifierAndAppKeyRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(PasswordForgottenActivity.this);
        executeRequest(request.call());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed picker results change nothing.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (data != null) {
                    // The picker returns the region as JSON in the region_json extra; the label
                    // then shows its region code, whereas a fixed phone shows the numeric code.
                    mCurrentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An arriving SMS ends the countdown by zeroing startTime; mResendVcode is left as it was, so
     * the label follows the last click.
     */
    @Override
    public void onSmsReceived() {
        startTime = 0;
        updateButtonState();
    }

    /**
     * The trigger is enabled whenever the phone field has text; updateButtonState also sets this
     * flag, so whichever runs last decides.
     */
    private void refreshVCodeButtonStatus() {
        if (mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString())) {
            mBtnVcodeTrigger.setEnabled(true);
        } else {
            mBtnVcodeTrigger.setEnabled(false);
        }
    }

    /**
     * The next-step button gets state 0 when the phone or code is empty, otherwise 1.
     */
    private void refreshNextStepButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())
                || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())) {
            mBtnNextStop.updateState(0);
        } else {
            mBtnNextStop.updateState(1);
        }
    }

    /**
     * The done button gets state 0 unless both password fields have text.
     */
    private void refreshDoneButtonStatus() {
        if (mEtPasswd == null || TextUtils.isEmpty(mEtPasswd.getText().toString())
                || mEtPasswdCfm == null || TextUtils.isEmpty(mEtPasswdCfm.getText().toString())) {
            mBtnDone.updateState(0);
        } else {
            mBtnDone.updateState(1);
        }
    }

    /**
     * Watches the code field; only the next-step button depends on it.
     */
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }
    };

    /**
     * Shared by both password fields to refresh the done button after each edit.
     */
    public TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshDoneButtonStatus();
        }
    };
}
