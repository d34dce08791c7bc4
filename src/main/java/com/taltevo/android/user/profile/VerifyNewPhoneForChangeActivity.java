/*
 * Runs the new-number step of a phone change with two buttons: one sends a verification code to
 * the typed number, the other submits that number with the typed code. Both requests report to
 * this activity, and the id set on each lets onRestComplete tell them apart: sending only shows a
 * toast, while a successful verification closes the screen. Errors change nothing here, so the
 * user can retry either step.
 */
package com.taltevo.android.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.SendVerificationCodeByNewIdentifierRequest;
import com.taltevo.android.rest.user.VerifyNewIdentifierCodeRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SendVerificationCodeByNewIdentifierCommand;
import com.taltevo.rest.user.VerifyNewIdentifierCodeCommand;

/**
 * Second step of changing the phone number, after the old one was verified: the new number gets
 * a code, and the right code makes it the account's number.
 */
public class VerifyNewPhoneForChangeActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Request ids read back in onRestComplete; they only need to differ from each other.
     */
    public static final int REST_SEND_CODE = 1;
    public static final int REST_VERIFY_CODE = 2;

    public EditText mEtPhone;
    public EditText mEtVCode;

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VerifyNewPhoneForChangeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_new_phone_for_change);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        findViewById(R.id.btn_get_vcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    public void sendCode() {
        // The raw text is tested before trimming, and the trimmed text is what gets sent.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.show(this, getString(R.string.sign_up_no_phone));
            return;
        }
        SendVerificationCodeByNewIdentifierCommand cmd = new SendVerificationCodeByNewIdentifierCommand();
        cmd.setIdentifier(mEtPhone.getText().toString().trim());
        SendVerificationCodeByNewIdentifierRequest request = new SendVerificationCodeByNewIdentifierRequest(this, cmd);
        // Marks the request so its completion shows the code-sent toast instead of closing the
        // screen.
        request.setId(REST_SEND_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    public void verify() {
        // Only the code field is checked; the phone number is read from its field again at this
        // moment and sent with the code.
        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.show(this, getString(R.string.sign_up_no_vcode));
            return;
        }
        VerifyNewIdentifierCodeCommand cmd = new VerifyNewIdentifierCodeCommand();
        cmd.setIdentifier(mEtPhone.getText().toString().trim());
        cmd.setVerificationCode(mEtVCode.getText().toString().trim());
        VerifyNewIdentifierCodeRequest request = new VerifyNewIdentifierCodeRequest(this, cmd);
        // Marks the request so its completion closes the screen.
        request.setId(REST_VERIFY_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Picks the reaction by the id set when the request was built.
        switch (request.getId()) {
            case REST_SEND_CODE:
                ToastManager.show(this, getString(R.string.vcode_has_sended));
                return true;
            case REST_VERIFY_CODE:
                finish();
                return true;
        }
        // A request with any other id is reported as not handled.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false for both requests; the activity stays open and both fields keep their
        // text.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
