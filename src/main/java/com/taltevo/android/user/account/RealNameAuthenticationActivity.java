/*
 * Collects a real name and an id number and sends them in a RealNameAuthenticationCommand. When a
 * request completes it hands back RESULT_OK with KEY_IS_REAL_NAME set to true. It is opened with
 * request, so the result reaches the caller's onActivityResult under the given requestCode.
 * Leaving without a completed request sets no result, which Android reports to the caller as
 * RESULT_CANCELED.
 */
package com.taltevo.android.user.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.RealNameAuthenticationRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.RealNameAuthenticationCommand;

/**
 * Real-name authentication: the user's real name and id card number. The result carries
 * "isRealName"; the type tells where the user came from (0: account completion, 1: data init).
 */
public class RealNameAuthenticationActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IS_REAL_NAME = "isRealName";
    /**
     * Id given to the submit request.
     */
    public static final int REST_REAL_NAME = 1;

    public EditText mEtRealName;
    public EditText mEtIdNumber;

    /**
     * Must be started for a result, because the caller learns of success only through
     * onActivityResult.
     */
    public static void request(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        mEtRealName = (EditText) findViewById(R.id.et_real_name);
        mEtIdNumber = (EditText) findViewById(R.id.et_id_number);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        String realName = mEtRealName.getText().toString().trim();
        String idNumber = mEtIdNumber.getText().toString().trim();
        // Both fields are trimmed first, so blanks alone count as empty, and then only a toast is
        // shown.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
            ToastManager.show(this, getString(R.string.auth_please_edit_auth_info));
            return;
        }
        RealNameAuthenticationCommand cmd = new RealNameAuthenticationCommand();
        cmd.setRealName(realName);
        cmd.setIdNumber(idNumber);
        RealNameAuthenticationRequest request = new RealNameAuthenticationRequest(this, cmd);
        request.setId(REST_REAL_NAME);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed request counts as success here because the request id is not compared. The
        // result is set before finish so that the caller receives it.
        Intent data = new Intent();
        data.putExtra(KEY_IS_REAL_NAME, true);
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
