/*
 * Collects a name, old phone, new phone and reason, and sends them in a
 * CreateResetIdentifierAppealCommand. When a request completes it sets RESULT_OK and closes. It is
 * opened with actionActivityForResult, so the caller sees the outcome in onActivityResult under
 * its requestCode. Leaving early sets no result, which is reported as RESULT_CANCELED.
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
import com.taltevo.android.rest.user.CreateResetIdentifierAppealRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.CreateResetIdentifierAppealCommand;

/**
 * An appeal to change the phone number when the old phone cannot receive codes: name, old and
 * new phone and the reason. A filed appeal returns RESULT_OK.
 */
public class CreateResetIdentifierAppealActivity extends BaseFragmentActivity implements RestCallback {

    public EditText mEtName;
    public EditText mEtOldPhone;
    public EditText mEtNewPhone;
    public EditText mEtReason;

    public static void actionActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CreateResetIdentifierAppealActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reset_identifier_appeal);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtOldPhone = (EditText) findViewById(R.id.et_old_phone);
        mEtNewPhone = (EditText) findViewById(R.id.et_new_phone);
        mEtReason = (EditText) findViewById(R.id.et_reason);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void submit() {
        // Name, old phone and new phone are required, but the reason is not checked, so an appeal
        // can go without one.
        if (TextUtils.isEmpty(mEtName.getText()) || TextUtils.isEmpty(mEtOldPhone.getText()) || TextUtils.isEmpty(mEtNewPhone.getText())) {
            ToastManager.show(this, getString(R.string.auth_please_edit_auth_info));
            return;
        }
        CreateResetIdentifierAppealCommand cmd = new CreateResetIdentifierAppealCommand();
        // Each value is trimmed as it goes into the command.
        cmd.setName(mEtName.getText().toString().trim());
        cmd.setOldIdentifier(mEtOldPhone.getText().toString().trim());
        cmd.setNewIdentifier(mEtNewPhone.getText().toString().trim());
        cmd.setReason(mEtReason.getText().toString().trim());
        CreateResetIdentifierAppealRequest request = new CreateResetIdentifierAppealRequest(this, cmd);
        // No request id is set, and onRestComplete does not compare ids either.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // RESULT_OK carries no data Intent, so success alone is the answer.
        setResult(RESULT_OK);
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
