/*
 * Sends one GetScanSmartCardResultRequest built from the scan's key, time and card type, and acts
 * as its own callback. When the response holds verify results, they are joined into one message
 * and shown in an alert dialog on mActivity. Errors and state changes add no handling of their
 * own.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.card.request.GetScanSmartCardResultCommand;
import com.taltevo.android.vendor.modual.card.request.GetScanSmartCardResultRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.SmartCardVerifyResponse;
import com.taltevo.rest.user.SmartCardVerifyRestResponse;

/**
 * After the smart card was scanned: asks the server for the scan's results and shows them in a
 * dialog on the screen that showed the card.
 */
public class ScanSmartCardHelper implements RestCallback {

    public Activity mActivity;

    public ScanSmartCardHelper(Activity activity) {
        mActivity = activity;
    }

    public void getScanSmartCardReq(String key, Long scanTime, Byte smartCardType) {
        GetScanSmartCardResultCommand cmd = new GetScanSmartCardResultCommand();
        cmd.setKey(key);
        cmd.setScanTime(scanTime);
        cmd.setSmartCardType(smartCardType);
        GetScanSmartCardResultRequest request = new GetScanSmartCardResultRequest(mActivity, cmd);
        request.setRestCallback(this);
        // The request goes out only through BaseFragmentActivity.executeRequest; with any other
        // activity the method builds the request and returns without sending it.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SmartCardVerifyResponse resp = ((SmartCardVerifyRestResponse) response).getResponse();
        // A null or empty result list shows nothing. A finishing activity gets no dialog, because
        // showing one on a window that is going away can fail.
        if (resp == null || resp.getVerifyResults() == null || resp.getVerifyResults().isEmpty() || mActivity.isFinishing()) {
            return true;
        }
        // Each result is one line, so results ["a", "b"] give the two-line message a, then b.
        new AlertDialog.Builder(mActivity)
                .setMessage(TextUtils.join("\n", resp.getVerifyResults()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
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
