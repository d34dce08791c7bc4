/*
 * Sends a CancelAccountRequest when the confirm button is tapped, with no further prompt. On any
 * completed request it signs the user out locally through UserInfoUtils.exitOffline, opens the
 * logon screen and closes itself. After an error it stays open.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.CancelAccountRequest;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Account cancellation: a notice of what is lost and a confirm button. Once the server has
 * cancelled the account the user is signed out and sent to the logon screen.
 */
public class CancellationAccountActivity extends BaseFragmentActivity implements RestCallback {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, CancellationAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_account);
        findViewById(R.id.btn_cancel_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new request with this activity as its callback.
                CancelAccountRequest request = new CancelAccountRequest(CancellationAccountActivity.this);
                request.setRestCallback(CancellationAccountActivity.this);
                executeRequest(request.call());
            }
        });
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Signs out locally first, then opens the logon screen; because this context is an
        // Activity, LogonActivity.actionActivity adds no new-task flag.
        UserInfoUtils.exitOffline(this);
        LogonActivity.actionActivity(this);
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
