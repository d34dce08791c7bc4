/*
 * Reads a phone number and password, sends them as a LogonCommand through LogonByAppKeyRequest,
 * and reacts through the RestCallback methods this activity implements. The phone field starts
 * with the account stored in LocalPreferences. The logon button is disabled while the request
 * runs. On success the activity either opens MainActivity or, when started with KEY_FROM_TOURIST,
 * simply finishes so the screen below it shows again. The sign-up and forgotten-password links
 * open their own screens with null extras.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.LogonByAppKeyRequest;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.LogonCommand;

/**
 * Sign-in with phone number and password against the app's backend. A tourist who is asked to
 * sign in comes back to where he was; otherwise the main screen opens.
 */
public class LogonActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Boolean extra set by fromTourist; when it is true, a successful logon does not open the main
     * screen.
     */
    public static final String KEY_FROM_TOURIST = "key_from_tourist";
    /**
     * Id stamped on the logon request so that onRestComplete can tell its reply apart.
     */
    public static final int REST_LOGON = 1;

    public EditText mEtPhone;
    public EditText mEtPassword;
    public Button mBtnLogon;
    public boolean fromTourist;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, LogonActivity.class);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void fromTourist(Context context) {
        Intent intent = new Intent(context, LogonActivity.class);
        intent.putExtra(KEY_FROM_TOURIST, true);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logon);
        fromTourist = getIntent().getBooleanExtra(KEY_FROM_TOURIST, false);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mBtnLogon = (Button) findViewById(R.id.btn_logon);
        mEtPhone.setText(LocalPreferences.getAccount(this));
        mBtnLogon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logon();
            }
        });
        findViewById(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpActivity.actionActivity(LogonActivity.this, null, null);
            }
        });
        findViewById(R.id.tv_password_forgotten).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordForgottenActivity.actionActivity(LogonActivity.this, null, null);
            }
        });
    }

    public void logon() {
        String phone = mEtPhone.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so leading or trailing blanks count as
        // part of it.
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastManager.show(this, getString(R.string.logon_input_empty));
            return;
        }
        LogonCommand cmd = new LogonCommand();
        cmd.setUserIdentifier(phone);
        // Only the SHA-256 digest of the password goes into the command, never the typed text.
        cmd.setPassword(EncryptUtils.digestSHA256(password));
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setDeviceIdentifier(LocalPreferences.getDeviceID(this));
        LogonByAppKeyRequest request = new LogonByAppKeyRequest(this, cmd);
        request.setId(REST_LOGON);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_LOGON) {
            // After a tourist prompt the caller's screen is still below this one, so finishing
            // returns there; otherwise the main screen opens first and then this one closes.
            if (!fromTourist) {
                MainActivity.actionActivity(this);
            }
            finish();
            return true;
        }
        // Replies to requests with other ids are not handled here.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Off while the request is RUNNING and on for any other state, so a second tap cannot send
        // a second logon.
        mBtnLogon.setEnabled(state != RestRequestBase.RestState.RUNNING);
    }
}
