/*
 * Drives a password payment in two server calls. onCreate reads the JSON params from the intent
 * and sends a password-payment request. Only when that reply has status OK is the password dialog
 * built and shown. The typed password goes into a confirm call together with the order token,
 * timestamp and user token kept from the first reply, and an OK confirm posts OnPayCompleteEvent
 * and closes the activity. When the pay type is PASSWORD_CONFIRM, each outcome (success, failed
 * first call, dismissal) is also sent as a local broadcast.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.v2.dialog.PayPasswordInputDialog;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommandResponse;
import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pay.controller.ConfirmPwdPaymentRestResponse;
import com.taltevo.rest.pay.controller.RequestPwdPaymentRestResponse;

import org.greenrobot.eventbus.EventBus;

public class ZlPayInputPasswordActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra key for the PayByPwdParams JSON that parseData reads.
     */
    public static final String KEY_PARAMS = "key_params";

    public PayByPwdParams payByPwdParams;
    /**
     * Set from the reply handled in the 1005 case; confirmPasswordPayReq reads its two commit
     * tokens and its timestamp, and sends nothing while it is null.
     */
    public RequestPwdPaymentCommandResponse requestPwdPaymentCommandResponse;

    public PayPasswordInputDialog dialog;

    /**
     * SINGLE_TOP lets an instance already on top take the intent instead of a new one being
     * created, and overridePendingTransition(0, 0) removes the opening animation.
     */
    public static void actionActivity(Activity activity, String data) {
        Intent intent = new Intent(activity, ZlPayInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PARAMS, data);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }


    /**
     * A dismissal the dialog makes on its own, such as through its cancel action, counts as a user
     * cancellation: for PASSWORD_CONFIRM it broadcasts -2 as both status and error code, then
     * closes the activity.
     */
    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                paymentNotifier(-2, -2, "取消");
            }
            finish();
        }
    };

    @Override
    public void finish() {
        // Stops a second pass, for example when a dismiss callback arrives after finish has
        // already started.
        if (isFinishing())
            return;

        if (dialog != null) {
            // The listener is removed before dismissing, so that closing the dialog here after a
            // success or a failed first call does not also broadcast the -2 cancellation.
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden for this window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before the request, because reqPasswordPayReq takes both commit tokens from
        // payByPwdParams and returns without sending anything when it is null.
        parseData();
        reqPasswordPayReq();
    }

    @Override
    public void onDestroy() {
        RequestManager.onDestory(this);
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Requests are told apart by id. The 1004 reply is read as a ConfirmPwdPaymentRestResponse
        // and the 1005 reply as a RequestPwdPaymentRestResponse, as the casts below expect.
        switch (request.getId()) {
            case 1004:
                ConfirmPwdPaymentRestResponse confirmPwdPaymentRestResponse = (ConfirmPwdPaymentRestResponse) response;
                RequestConfrimPwdPaymentCommandResponse requestConfrimPwdPaymentCommandResponse = confirmPwdPaymentRestResponse.getResponse();
                // A non-null reply whose status is not OK falls through: it neither clears the
                // password nor shows a message. Only a null reply clears the field and shows a
                // toast.
                if (requestConfrimPwdPaymentCommandResponse != null) {
                    if ("OK".equalsIgnoreCase(requestConfrimPwdPaymentCommandResponse.getStatus())) {
                        // 返回成功，发送去订单界面
                        EventBus.getDefault().post(new OnPayCompleteEvent());
                        if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                            paymentNotifier(0, 0, "成功");
                        }
                        finish();
                    }
                } else {
                    if (dialog != null) {
                        dialog.clearPassword();
                    }
                    ToastManager.show(this, "载入失败");
                }
                break;
            case 1005:
                RequestPwdPaymentRestResponse requestPwdPaymentRestResponse = (RequestPwdPaymentRestResponse) response;
                requestPwdPaymentCommandResponse = requestPwdPaymentRestResponse.getResponse();
                // A missing reply and a non-OK status are both treated as a failed first call, so
                // the dialog is never built and the activity closes.
                if (requestPwdPaymentCommandResponse != null && "OK".equalsIgnoreCase(requestPwdPaymentCommandResponse.getStatus())) {
                    // 参数合法才初始化界面
                    initDialog();
                } else {
                    ToastManager.show(this, "载入失败");
                    if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                        paymentNotifier(-1, -1, "请求密码支付失败");
                    }
                    finish();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            // A failed confirm only empties the typed password, leaving the dialog and the
            // activity open so the user can enter it again.
            case 1004:
                if (dialog != null) {
                    dialog.clearPassword();
                }
                break;
            // A failed first call closes the screen and shows the server's message rather than the
            // fixed text that onRestComplete uses.
            case 1005:
                ToastManager.show(this, message);
                if (PayByPwdParams.Type.fromCode(payByPwdParams.getPayType()) == PayByPwdParams.Type.PASSWORD_CONFIRM) {
                    paymentNotifier(-1, -1, "请求密码支付失败");
                }
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows the progress indicator and QUIT or DONE hide it; any other state is
        // ignored, which is why the warning is suppressed.
        switch (state) {
            case RUNNING:
                showProgress("载入中");
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dismiss listener is attached when the dialog is built and again on resume, and the dialog is
        // shown again if it was hidden while paused. Before the 1005 response arrives, dialog is
        // still null, so nothing happens here.
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void confirmPasswordPayReq(String password) {
        // Does nothing until the first reply has arrived, since the confirm call needs that
        // reply's order and user commit tokens and its timestamp.
        if (requestPwdPaymentCommandResponse == null) {
            return;
        }

        RequestManager.confirmPasswordPay(this, requestPwdPaymentCommandResponse.getOrderCommitToken(),
                requestPwdPaymentCommandResponse.getTimestamp(), requestPwdPaymentCommandResponse.getUserCommitToken(), password, this);
    }

    private void initDialog() {
        // 弹出输入密码窗口
        if (dialog == null) {
            dialog = new PayPasswordInputDialog(this);
        }

        // updateUI writes into the dialog, so it has to come after the dialog is created; it sets
        // the title from the params' pay title.
        updateUI();

        // A dialog cancel closes the activity directly through finish.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.setOnPasswordInputListener(new PayPasswordInputDialog.OnPasswordInputListener() {
            @Override
            public void onCancel() {
                // The dialog's own cancel action dismisses it, which runs onDismissListener and so
                // sends the cancellation broadcast before finishing.
                dialog.dismiss();
            }

            @Override
            public void onPasswordComplete(String password) {
                // Each completed entry sends one confirm request, and its reply is handled in the
                // 1004 case.
                confirmPasswordPayReq(password);
            }
        });
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is parsed with Gson into PayByPwdParams; when there is no intent, the
            // params stay null and no request is made.
            String data = intent.getStringExtra(KEY_PARAMS);
            payByPwdParams = GsonHelper.fromJson(data, PayByPwdParams.class);
        }
    }

    private void paymentNotifier(int status, int errorCode, String desc) {
        // Sends the outcome on a local broadcast, with the params' order commit token as the order
        // number. Callers pass 0 for success, -1 for a failed first request and -2 for a
        // dismissal, using the same value for status and error code.
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);
        intent.putExtra("payment_order_no", payByPwdParams.getOrderCommitToken());
        intent.putExtra("payment_error_code", errorCode);
        intent.putExtra("payment_error_desc", desc);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void reqPasswordPayReq() {
        if (payByPwdParams == null) {
            return;
        }

        RequestManager.requestPwdPayment(this, payByPwdParams.getOrderCommitToken(),
                payByPwdParams.getUserCommitToken(), this);
    }

    private void updateUI() {
        if (payByPwdParams == null) {
            return;
        }

        dialog.setTitle(payByPwdParams.getPayTitle());
    }
}
