/*
 * Confirms an order with a verification code. onCreate rebuilds the order-pay reply and the
 * business account from intent JSON and builds the code dialog. updateUI then fills in the phone
 * tip and the amount and starts a 60-second countdown that locks the retry button, and onResume
 * shows the dialog. Retry posts OnSelectedBusinessAccountEvent and waits for
 * OnBusinessAccountOrderPayCallbackEvent, whose new reply replaces the stored one and reruns
 * updateUI. A completed code is signed along with both commit tokens and sent as a
 * VerifyCodeConfirmOrderRequest; payStatus 1 posts OnPayCompleteEvent and closes the activity, and
 * any other status shows the server's failure text.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayInputNumberCodeDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.request.VerifyCodeConfirmOrderRequest;
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.ClientConfirmOrderCommand;
import com.taltevo.pay.order.ClientOrderCommandResponse;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.user.BusinessNameDTO;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pay.controller.ClientConfirmOrderRestResponse;
import com.taltevo.util.StringHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZlPayInputVerifyCodeActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Intent extra keys for the PayOrderCommandResponse and BusinessNameDTO JSON that parseData
     * reads.
     */
    public static final String KEY_ORDER_PAY_JSON = "key_order_pay_json";
    public static final String KEY_BUSINESS_JSON = "key_business_json";
    /**
     * Replaced whenever a retry brings a new reply, and verifyCodeReq takes its commit tokens from
     * whichever copy is current.
     */
    public PayOrderCommandResponse payOrderCommandResponse;
    public BusinessNameDTO businessNameDTO;

    public PayInputNumberCodeDialog dialog;

    /**
     * Counts down the retry lock. Each updateUI creates a new one, and finish stops it so no tick
     * updates the dialog after closing.
     */
    public CustomCountDownTimer timer;


    public static void actionActivity(Activity activity, String orderPayJson, String businessJson) {
        Intent intent = new Intent(activity, ZlPayInputVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ORDER_PAY_JSON, orderPayJson);
        intent.putExtra(KEY_BUSINESS_JSON, businessJson);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Handles the answer to a retry started from the dialog. It hides the progress shown there; a
     * new order reply refreshes the screen and restarts the countdown, and otherwise any error
     * text is shown as a toast. Events that arrive while finishing are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBusinessAccountOrderPayeCallbackEvent(OnBusinessAccountOrderPayCallbackEvent event) {
        if (isFinishing()) {
            return;
        }

        hideProgress();

        if (event.getPayOrderCommandResponse() != null) {
            payOrderCommandResponse = event.getPayOrderCommandResponse();
            updateUI();
        } else if (event.getErrorDes() != null) {
            ToastManager.show(this, event.getErrorDes());
        }
    }

    /**
     * Any dismissal of the dialog closes the activity, and no payment result is broadcast.
     */
    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    };

    @Override
    public void finish() {
        if (isFinishing()){
            return;
        }

        if (timer != null) {
            timer.stop();
            timer = null;
        }

        // The listener is removed first so that the dismissal done here does not call finish again
        // through onDismissListener.
        if (dialog != null) {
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

        parseData();

        // The dialog is built before updateUI runs, because updateUI writes the tip and the amount
        // into it.
        dialog = new PayInputNumberCodeDialog(this);
        dialog.setTitle(getString(R.string.please_input_pay_verify_code));
        dialog.setSubTitle(getString(R.string.pay));
        // Shows the retry button and the tip, and displays the typed code as plain text.
        dialog.showRetryBtn(true);
        dialog.showTip(true);
        dialog.setPlaintext(true);

        dialog.setOnClickRetryListener(new PayInputNumberCodeDialog.OnClickRetryListener() {
            @Override
            public void onClickRetry() {
                // The progress shown here is hidden when the callback event arrives. No event is
                // posted without a business account, because the event carries that account's user
                // commit token.
                showProgress();
                if (businessNameDTO != null) {
                    EventBus.getDefault().post(new OnSelectedBusinessAccountEvent(businessNameDTO.getUserCommitToken()));
                }
            }

            @Override
            public void onUnreceiveCode() {

            }
        });

        dialog.setOnPasswordCompleteListener(new OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(String verificationCode) {
                verifyCodeReq(verificationCode);
            }
        });

        updateUI();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Every reply is cast to ClientConfirmOrderRestResponse without checking the request id,
        // because the confirm-order request is the only one this screen sends.
        ClientConfirmOrderRestResponse confirmOrderRestResponse = (ClientConfirmOrderRestResponse) response;
        ClientOrderCommandResponse clientOrderCommandResponse = confirmOrderRestResponse.getResponse();
        if (clientOrderCommandResponse != null) {
            // payStatus must be non-null and exactly 1 to count as paid; null or any other value
            // shows getPayFailMessage and leaves the dialog open for another code.
            if (clientOrderCommandResponse.getPayStatus() != null && clientOrderCommandResponse.getPayStatus() == 1) {
                // 验证码支付成功，发送去订单界面
                EventBus.getDefault().post(new OnPayCompleteEvent());
                finish();
            } else {
                ToastManager.show(this, clientOrderCommandResponse.getPayFailMessage());
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @SuppressWarnings("incomplete-switch")
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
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

        // The listener is reattached and the dialog reshown on every resume; onCreate makes sure
        // the dialog exists before the first resume.
        dialog.setOnDismissListener(onDismissListener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void parseData() {
        Intent intent = getIntent();
        if (intent != null) {
            String payOrderCommandResponseData = intent.getStringExtra(KEY_ORDER_PAY_JSON);
            // Both objects come from Gson. A null intent leaves them null, and updateUI then
            // closes the activity.
            payOrderCommandResponse = GsonHelper.fromJson(payOrderCommandResponseData, PayOrderCommandResponse.class);
            String businessNameDTOData = intent.getStringExtra(KEY_BUSINESS_JSON);
            businessNameDTO = GsonHelper.fromJson(businessNameDTOData, BusinessNameDTO.class);
        }
    }

    private void updateUI() {
        if (isFinishing()) {
            return;
        }

        // Missing order or account data ends the screen at once, before any dialog text or timer
        // is set.
        if (payOrderCommandResponse == null || businessNameDTO == null) {
            finish();
            return;
        }

        if (businessNameDTO.getPhone() != null) {
            // When the phone is longer than four characters only its last four are shown (5551234
            // gives 1234); shorter values are shown whole.
            if (businessNameDTO.getPhone().length() > 4) {
                dialog.setTip(getString(R.string.verify_code_has_send, businessNameDTO.getPhone().substring(businessNameDTO.getPhone().length() - 4)));
            } else {
                dialog.setTip(getString(R.string.verify_code_has_send, businessNameDTO.getPhone()));
            }
        }

        if (payOrderCommandResponse.getPayInfo() != null) {
            try {
                // payInfo is a JSON string whose integer amount is in hundredths: 1234 becomes
                // 12.34 and 500 becomes 5.0. A missing amount reads as 0, and JSON that cannot be
                // parsed is logged and leaves the amount line unset.
                JSONObject payInfoJson= new JSONObject(payOrderCommandResponse.getPayInfo());
                dialog.setPayAccount(getString(R.string.pay_account, String.valueOf((float) payInfoJson.optInt("amount") * 1.0f / 100.0f)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 启动60秒倒计时
        if (timer != null) {
            // A refresh after a retry stops the running countdown first, so that two timers never
            // drive the retry button.
            timer.stop();
            timer = null;
        }

        // Runs 60000 ms in total with a tick every 1000 ms. While it runs, the retry button is
        // disabled and labelled with the whole seconds left (59500 ms shows 59s); when it ends,
        // the plain retry label comes back and the button is enabled.
        timer = new CustomCountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.setRetryBtnText(getString(R.string.verify_code_retry));
                    dialog.setRetryEnabled(true);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (dialog != null) {
                    dialog.setRetryBtnText(getString(R.string.verify_code_retry) + millisUntilFinished / 1000 + "s");
                    dialog.setRetryEnabled(false);
                }
            }
        };
        timer.start();
    }

    private void verifyCodeReq(String verificationCode) {
        if (payOrderCommandResponse == null) {
            return;
        }

        // The command carries the tokens from the current order reply together with the typed
        // code.
        ClientConfirmOrderCommand clientConfirmOrderCommand = new ClientConfirmOrderCommand();
        clientConfirmOrderCommand.setOrderCommitToken(payOrderCommandResponse.getOrderCommitToken());
        clientConfirmOrderCommand.setUserCommitToken(payOrderCommandResponse.getUserCommitToken());
        clientConfirmOrderCommand.setVerificationCode(verificationCode);

        HashMap<String, String> signHashMap = new HashMap<>();
        // The signature is computed from the command's fields flattened into a map. It is set only
        // afterwards, so the signature field is still unset when the map is built.
        StringHelper.toStringMap(null, clientConfirmOrderCommand, signHashMap);
        String signature = SignatureHelper.computeSignature(signHashMap);
        clientConfirmOrderCommand.setCommitSignature(signature);

        RestRequestBase request = new VerifyCodeConfirmOrderRequest(this, "", clientConfirmOrderCommand);
        // The result comes back to this activity, whose onRestComplete reads the pay status.
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
