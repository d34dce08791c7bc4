/*
 * Runs one order payment, from the chosen pay method to the final result broadcast. The JSON from
 * actionActivity is parsed into the pre-order token fields, and PayTypeDialog shows the pay
 * methods; onItemClick then starts a signed pay-order request or hands off to the
 * account-selection screen. handlerPayOrderRes opens WeChat or the Alipay link, or moves to the
 * password screen, and the result arrives by local broadcast, EventBus or a once-a-second status
 * poll driven by mHandler. Every final outcome goes through paymentNotifier, which sets mStatus (0
 * success, -1 failure, -2 cancel) before finishActivity closes the screen.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayTypeDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.request.PayOrderRequest;
import com.taltevo.android.pay.request.QueryOrderPaymentStatusRequest;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.PayOrderCommand;
import com.taltevo.pay.order.PayOrderCommandResponse;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommand;
import com.taltevo.pay.order.QueryOrderPaymentStatusCommandResponse;
import com.taltevo.pay.order.WechatPayInfo;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PayMethodDTO;
import com.taltevo.rest.order.PaymentExtendInfo;
import com.taltevo.rest.order.PreOrderDTO;
import com.taltevo.rest.pay.controller.PayOrderRestResponse;
import com.taltevo.rest.pay.controller.QueryOrderPaymentStatusRestResponse;
import com.taltevo.util.StringHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZlNewPayActivity extends BaseFragmentActivity implements PayTypeDialog.OnItemClickListener, RestCallback {

    /**
     * Request ids set on outgoing requests so the shared RestCallback methods can tell a status
     * query from a pay-order submission.
     */
    public final static int REST_ID_QUERY_ORDER = 0x01;
    public final static int REST_ID_PAY_ORDER = 0x02;

    /**
     * Message kinds handled by mAliPayHandler: a raw pay result string, or a check result that is
     * only shown in a toast.
     */
    public final static int SDK_PAY_FLAG = 1;
    public final static int SDK_CHECK_FLAG = 2;

    /**
     * With a 5000 ms limit and a 1000 ms interval, one polling run issues about five status
     * queries before the stop message ends it.
     */
    public static final int MAX_LOOP_TIME = 5000;//轮询查询最大时间
    public static final int DELAY_QUERY_TIME = 1000;//轮询间隔
    public static final int MSG_QUERY_ORDER = 1000;
    public static final int MSG_STOP_LOOP_QUERY = 1001;
    public static final int MSG_START_LOOP_QUERY = 1002;

    /**
     * Filled once by parseArguments; the four mOrderCommit fields below are copied out of it and
     * are sent with every pay and query command.
     */
    public PreOrderDTO mPreOrderDTO;
    public List<PayMethodDTO> mPayMethods;
    public PayTypeDialog mPayTypeDialog;
    public PayConstant.PaymentType mPaymentType;

    //下单接口提交令牌
    public String mOrderCommitTokenUrl;
    public String mOrderCommitToken;
    public String mOrderCommitNonce;
    public Long mOrderCommitTimestamp;

    //查询订单状态的订单详情url
    public String mGetOrderInfoUrl;

    /**
     * Starts at -3, meaning no result yet; paymentNotifier overwrites it with 0, -1 or -2, and
     * onBack sends a cancel notice only while it is not 0.
     */
    public volatile int mStatus = -3;
    /**
     * Set to 0 for invalid order data, 1 for a failed pay-order request and 2 for a failed
     * third-party payment, and sent with every notification.
     */
    public int mErrorCode;
    public String mErrorDesc;
    public String mOrderJsonString;

    /**
     * Set to true only after the WeChat app or the Alipay link has been launched, and cleared as
     * soon as any payment result arrives, so polling runs only while an external payment is
     * outstanding.
     */
    public boolean isLoopQuery = false;
    /**
     * True between onResume and onPause, so a polling run never starts while the screen is in the
     * background.
     */
    public boolean isActive = false;
    public PayMethodDTO curPayMethodDTO;

    /**
     * Tag for status-query requests only, so stopping the poll cancels queries without touching
     * pay-order requests, which are tagged with the activity.
     */
    public Object queryTarget = new Object();

    /**
     * Drives status polling: START checks the preconditions, then sends one QUERY at once and one
     * STOP after MAX_LOOP_TIME; each QUERY sends a request and reschedules itself, until STOP
     * removes the pending QUERY.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {

                case MSG_QUERY_ORDER:
                    queryOrderStatus();
                    // Rescheduling here, rather than on response, keeps a steady one-second pace
                    // even when a query is slow or fails.
                    sendEmptyMessageDelayed(MSG_QUERY_ORDER, DELAY_QUERY_TIME);      //递归查询订单是否完成
                    break;
                case MSG_STOP_LOOP_QUERY:
                    removeMessages(MSG_QUERY_ORDER);
                    // Also cancels queries still in flight, so a late success response cannot
                    // arrive after the loop has ended.
                    RestRequestManager.cancelAll(queryTarget);
                    hideProgress();
                    break;
                case MSG_START_LOOP_QUERY:
                    // Without the result URL from the pay method's extend info, or with no
                    // external payment pending, nothing is polled.
                    if (isValidOrderInfo() && !TextUtils.isEmpty(mGetOrderInfoUrl) && isLoopQuery && isActive) {
                        mHandler.sendEmptyMessage(MSG_QUERY_ORDER); //查询订单是否完成
                        mHandler.sendEmptyMessageDelayed(MSG_STOP_LOOP_QUERY, MAX_LOOP_TIME); //轮询查询的最大时间
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns an Alipay SDK result string into a notification: 9000 is success, 8000 only shows a
     * pending toast, 6001 records a cancel but leaves the screen open, and anything else is a
     * third-party failure.
     */
    public Handler mAliPayHandler = new Handler() {
        public void handleMessage(Message msg) {

            // Any result from the SDK means the payment is no longer outstanding, so polling must
            // not start again on the next resume.
            isLoopQuery = false;

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Object object = msg.obj;
                    // A null result means the SDK call itself failed, so it is reported like any
                    // other third-party failure.
                    if (object == null) { //调用第三方失败
                        ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    } else {


                        PayResult payResult = new PayResult((String) msg.obj);

                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) { //支付成功
                            ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_success);
                            sendPaySuccessBroadcast();
                            paymentNotifier(0);
                            finishActivity();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,最终交易是否成功以服务端异步通知为准(小概率状态)
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // Neither notifies nor finishes, so the dialog stays up and the
                                // outcome is left to the server's confirmation.
                                ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_checking);
                            } else if (TextUtils.equals(resultStatus, "6001")) { //判断resultStatus 为“6001”则代表用户主动取消支付
                                mStatus = -2;
                                ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_canceled);
                            } else {
                                mStatus = -1;  //其他值就可以判断为支付失败，
                                ToastManager.show(ZlNewPayActivity.this, R.string.pay_result_failure);
                                mErrorDesc = getString(R.string.pay_third_part_failure);
                                mErrorCode = 2;
                                paymentNotifier(mStatus);
                                finishActivity();
                            }
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Only shows the check result next to the label text; no state changes.
                    ToastManager.show(ZlNewPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
            }
        }
    };

    //wechat receiver
    public BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction()) || !intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)) {
                return;
            }

            isLoopQuery = false;
            // PayResp reads errCode and errStr from the intent's extras; the values follow the
            // WeChat SDK: 0 success, -1 error, -2 user cancel.
            BaseResp baseResp = new PayResp(intent.getExtras());
            // 0 - 成功
            // -1 - 错误
            // -2 - 用户取消
            switch (baseResp.errCode) {
                case 0:
                    ToastManager.show(context, R.string.pay_result_success);
                    sendPaySuccessBroadcast();
                    paymentNotifier(0);
                    finishActivity();
                    break;
                case -1:
                    ToastManager.show(context, R.string.pay_result_failure);
                    mErrorDesc = getString(R.string.pay_third_part_failure);
                    mErrorCode = 2;
                    mStatus = -1;
                    paymentNotifier(mStatus);
                    finishActivity();
                    break;
                // A user cancel only records -2 and keeps the screen, so another pay method can be
                // chosen; no notification is sent until the user backs out.
                case -2:
                    ToastManager.show(context, R.string.pay_result_canceled);
                    mStatus = -2;
                    break;
                default:
                    // Unknown codes count as failure, showing the SDK's own error text when it has
                    // one.
                    ToastManager.show(context, !TextUtils.isEmpty(baseResp.errStr) ? baseResp.errStr : getResources().getString(R.string.pay_result_failure));
                    mErrorDesc = getString(R.string.pay_third_part_failure);
                    mErrorCode = 2;
                    mStatus = -1;
                    paymentNotifier(mStatus);
                    finishActivity();
                    break;
            }
        }
    };

    /**
     * Entry point: orderJsonString must be the PreOrderDTO JSON; SINGLE_TOP reuses an instance
     * already at the top, and both transition animations are turned off.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZlNewPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("orderJsonString", orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before parseArguments, so a WeChat result is caught even if it arrives early;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXPayReceiver, new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));
        parseArguments();
        initViews();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);
        // Clearing every message stops the poll from running on a destroyed activity, and
        // cancelling queryTarget drops its in-flight queries.
        mHandler.removeCallbacksAndMessages(null);
        RestRequestManager.cancelAll(queryTarget);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that leaving always goes through onBack and sends the cancel
        // notice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the dialog again after returning from another screen or app.
        if (isValidOrderInfo() && !mPayTypeDialog.isShowing()) {
            mPayTypeDialog.show();
        }
        // Reattached on each resume because the pay paths clear it before dismissing the dialog on
        // purpose.
        mPayTypeDialog.setOnDismissListener(onDismissListener);
        isActive = true;
        // Old loop messages are removed first so that each resume runs at most one polling cycle;
        // START is checked again 300 ms later, after isActive is set.
        mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
        mHandler.removeMessages(MSG_QUERY_ORDER);
        mHandler.removeMessages(MSG_START_LOOP_QUERY);
        mHandler.sendEmptyMessageDelayed(MSG_START_LOOP_QUERY, 300); //300ms后开始轮询
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Any dismissal of the pay-type dialog, for example by its own back key, is treated as leaving
     * the payment and sends the cancel notice.
     */
    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Remembers the chosen method for the business-account flow, reads the status-query URL from
     * its extend info, then dispatches on the payment type code.
     */
    @Override
    public void onItemClick(PayMethodDTO payMethodDTO) {
        curPayMethodDTO = payMethodDTO;
        // A missing method or type code is ignored and the dialog stays up.
        if (payMethodDTO == null || payMethodDTO.getPaymentType() == null) {
            return;
        }
        mPaymentType = PayConstant.PaymentType.fromCode(payMethodDTO.getPaymentType());


        PaymentExtendInfo extendInfo = GsonHelper.fromJson(payMethodDTO.getExtendInfo(), PaymentExtendInfo.class);
        if (extendInfo != null) {
            mGetOrderInfoUrl = extendInfo.getGetOrderInfoUrl();
        }


        if (mPaymentType == null) {
            return;
        }
        int errorTxt = R.string.pay_style_unsupport;
        switch (mPaymentType) {
            case BUSINESS_BALANCE_PAY: //启动账户选择页面
                // The dismiss listener is removed first; otherwise dismissing would run
                // onBackPressed and report a cancel while the account-selection screen opens.
                mPayTypeDialog.setOnDismissListener(null);
                mPayTypeDialog.dismiss();

                // The order is submitted only after OnSelectedBusinessAccountEvent returns a user
                // commit token.
                ZlPayAccountSelectActivity.actionActivity(this, GsonHelper.toJson(payMethodDTO));

                break;
            case WECHAT:
                payOrderRequest(payMethodDTO, true);
                break;
            case ALIPAYQrLink:
                payOrderRequest(payMethodDTO, true);
                break;
            case PERSON_BALANCE_PAY:
                payOrderRequest(payMethodDTO, true);
                break;
            default:
                // Types with no handler here only get an alert; the dialog stays open for another
                // choice.
                new AlertDialog.Builder(ZlNewPayActivity.this)
                        .setMessage(errorTxt)
                        .setPositiveButton(R.string.button_confirm, null)
                        .create().show();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        switch (request.getId()) {
            case REST_ID_PAY_ORDER: {
                mErrorDesc = request.getErrDesc();
                // A business-account error is passed back by event to the account-selection
                // screen, which can show it; other types end the payment as failed.
                switch (mPaymentType) {
                    case BUSINESS_BALANCE_PAY:
                        EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(mErrorDesc));
                        break;
                    default:
                        failPayOrder();
                }
                break;
            }
        }
        // Returning true for every request, here and in onRestComplete, marks the callback as
        // handled.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() == REST_ID_PAY_ORDER) {
            if (RestRequestBase.RestState.DONE == state || RestRequestBase.RestState.QUIT == state) {
                hideProgress();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REST_ID_QUERY_ORDER: { //查询订单是否支付成功
                handlerQueryOrderRes(((QueryOrderPaymentStatusRestResponse) response).getResponse());
                break;
            }
            case REST_ID_PAY_ORDER: { //下单
                mErrorDesc = request.getErrDesc();
                // The error text is read before the response is handled, so failPayOrder can show
                // the server's message.
                handlerPayOrderRes(((PayOrderRestResponse) response).getResponse());
                break;
            }
        }

        return true;
    }

    /**
     * Only pay status 1 ends the flow; any other status is ignored and the poll continues until
     * STOP.
     */
    private void handlerQueryOrderRes(QueryOrderPaymentStatusCommandResponse response) {
        if (response == null) {
            return;
        }

        if (response.getPayStatus() != null && response.getPayStatus() == 1) { //1: 支付成功
            // Every loop message is removed so no further query is sent after success, and the
            // result is reported only once.
            isLoopQuery = false;
            hideProgress();
            mHandler.removeMessages(MSG_START_LOOP_QUERY);
            mHandler.removeMessages(MSG_QUERY_ORDER);
            mHandler.removeMessages(MSG_STOP_LOOP_QUERY);
            ToastManager.show(this, R.string.pay_result_success);
            sendPaySuccessBroadcast();
            paymentNotifier(0);
            finishActivity();
        }
    }

    /**
     * Uses the payment type in the response, not the one chosen, to decide how to finish the
     * payment.
     */
    private void handlerPayOrderRes(PayOrderCommandResponse payOrderCommandResponse) {
        if (payOrderCommandResponse == null) {
            // A null response counts as a failed order; a missing or unknown type code returns
            // quietly, leaving the dialog up.
            failPayOrder();
            return;
        }

        if (payOrderCommandResponse.getPaymentType() == null) {
            return;
        }
        mPaymentType = PayConstant.PaymentType.fromCode(payOrderCommandResponse.getPaymentType());
        if (mPaymentType == null) {
            return;
        }

        switch (mPaymentType) {
            case WECHAT:
                // The payInfo string is parsed as JSON into WechatPayInfo fields for the SDK call.
                WechatPayInfo wechatPayInfo = GsonHelper.fromJson(payOrderCommandResponse.getPayInfo(), WechatPayInfo.class);
                weChatPay(wechatPayInfo);
                break;
            case ALIPAYQrLink:
                aliPayQrLinkPay(payOrderCommandResponse.getPayInfo());
                break;
            case BUSINESS_BALANCE_PAY:
                // The response is passed to the account-selection screen, which carries on the
                // business-account flow.
                EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent(payOrderCommandResponse));
                break;
            case PERSON_BALANCE_PAY:
                // Listener removed before dismissing so moving to the password screen is not
                // reported as a cancel.
                mPayTypeDialog.setOnDismissListener(null);
                mPayTypeDialog.dismiss();

                PayByPwdParams payByPwdParams = new PayByPwdParams();

                payByPwdParams.setOrderCommitToken(payOrderCommandResponse.getOrderCommitToken());
                payByPwdParams.setUserCommitToken(payOrderCommandResponse.getUserCommitToken());

                if (payOrderCommandResponse.getPayInfo() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(payOrderCommandResponse.getPayInfo());
                        // Amount is read as whole cents and shown in the main unit: 1999 gives
                        // 19.99f and "19.99"; a missing amount gives optInt 0 and "0.0".
                        payByPwdParams.setPayAccount(getString(R.string.pay_account, String.valueOf(jsonObject.optInt("amount") * 1.0f / 100)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                payByPwdParams.setPayTitle(getString(R.string.please_input_pay_password));
                payByPwdParams.setPaySubTitle(getString(R.string.pay));
                ZlPayInputPasswordActivity.actionActivity(this, GsonHelper.toJson(payByPwdParams));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedBusinessAccountEvent(OnSelectedBusinessAccountEvent event) {
        // Both the remembered method and the event are needed to submit the order again with the
        // chosen account's token.
        if (curPayMethodDTO == null || event == null) {
            return;
        }
        // No progress is shown for this request.
        payOrderRequest(curPayMethodDTO, false, event.getUserCommitToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        ToastManager.show(this, R.string.pay_success);
        sendPaySuccessBroadcast();
        paymentNotifier(0);
        finishActivity();
    }

    private void parseArguments() {
        // Missing extras or JSON that fails to parse leave mPreOrderDTO null, and initViews then
        // reports the order as invalid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //获取传入的数据
            mOrderJsonString = bundle.getString("orderJsonString");
            try {
                mPreOrderDTO = GsonHelper.fromJson(mOrderJsonString, PreOrderDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (mPreOrderDTO != null) {
                mOrderCommitTokenUrl = mPreOrderDTO.getOrderCommitUrl();
                mOrderCommitToken = mPreOrderDTO.getOrderCommitToken();
                mOrderCommitNonce = mPreOrderDTO.getOrderCommitNonce();
                mOrderCommitTimestamp = mPreOrderDTO.getOrderCommitTimestamp();
                mPayMethods = mPreOrderDTO.getPayMethod();
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Needs all four commit fields; otherwise it reports -1 with error code 0 and closes at
        // once, so onResume may run on an activity that is already finishing.
        if (isValidOrderInfo()) {
            mPayTypeDialog = new PayTypeDialog(ZlNewPayActivity.this, mPayMethods);
            mPayTypeDialog.setCanceledOnTouchOutside(false);
            mPayTypeDialog.setOnItemClickListener(ZlNewPayActivity.this);
            mPayTypeDialog.show();
        } else {
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(this, mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
        }
    }

    /**
     * All four commit fields must be present, since every pay and query command carries them and
     * the pay order is sent to the commit URL.
     */
    private boolean isValidOrderInfo() {
        return mPreOrderDTO != null && !TextUtils.isEmpty(mOrderCommitTokenUrl)
                && !TextUtils.isEmpty(mOrderCommitToken) && !TextUtils.isEmpty(mOrderCommitNonce)
                && mOrderCommitTimestamp != null;
    }

    /**
     * Shortcut for the first submission, which has no user commit token.
     */
    private void payOrderRequest(PayMethodDTO payMethodDTO, boolean isShowProgress) {
        payOrderRequest(payMethodDTO, isShowProgress, null);
    }

    private void payOrderRequest(PayMethodDTO payMethodDTO, boolean isShowProgress, String userCommitToken) {

        if (ZlPayManager.getInstance().isDebuggable()) {
            if (mOrderCommitTokenUrl.startsWith("https")) {
                mOrderCommitTokenUrl = mOrderCommitTokenUrl.replaceFirst("https", "http");
            }
        }

        // Error fields are reset so a failure shows only this request's message.
        if (isShowProgress) {
            showProgress();
        }
        mErrorCode = 0;
        mErrorDesc = "";

        PayOrderCommand command = new PayOrderCommand();
        command.setPaymentType(payMethodDTO.getPaymentType());
        HashMap<String, String> paymentParams = new HashMap<>();
        // Without payment params the command carries an empty map.
        if (payMethodDTO.getPaymentParams() != null) {
            paymentParams.put("payType", payMethodDTO.getPaymentParams().getPayType());
            paymentParams.put("acct", payMethodDTO.getPaymentParams().getAcct());
            paymentParams.put("vspCusid", payMethodDTO.getPaymentParams().getVspCusid());
            paymentParams.put("paymentExtendInfoParams", payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson());
        }
        command.setPaymentParams(paymentParams);
        command.setOrderCommitToken(mOrderCommitToken);
        command.setOrderCommitNonce(mOrderCommitNonce);
        command.setOrderCommitTimestamp(mOrderCommitTimestamp);

        command.setValidationType(payMethodDTO.getValidationType());
        // The token is set only for the business-account resubmission, so it is part of the signed
        // fields only then.
        if (userCommitToken != null) {
            command.setUserCommitToken(userCommitToken);
        }

        // The command is flattened into a string map and signed after every other field is set, so
        // each one is covered; the signature is stored last.
        HashMap<String, String> signHashMap = new HashMap<>();
        StringHelper.toStringMap(null, command, signHashMap);
        String signVal = SignatureHelper.computeSignature(signHashMap);
        command.setCommitSignature(signVal);

        RestRequestBase restRequest = new PayOrderRequest(this, mOrderCommitTokenUrl, command);
        restRequest.setId(REST_ID_PAY_ORDER);
        restRequest.setRestCallback(this);
        // Tagged with the activity, not queryTarget, so stopping the poll never cancels an order
        // submission.
        RestRequestManager.addRequest(restRequest.call(), this);
    }

    private void queryOrderStatus() {
        if (ZlPayManager.getInstance().isDebuggable()) {
            if (mGetOrderInfoUrl.startsWith("https")) {
                mGetOrderInfoUrl = mGetOrderInfoUrl.replaceFirst("https", "http");
            }
        }
        // A progress indicator is shown for every poll; the STOP message or a success hides it.
        showProgress();
        QueryOrderPaymentStatusCommand command = new QueryOrderPaymentStatusCommand();
        command.setOrderCommitToken(mOrderCommitToken);
        command.setOrderCommitNonce(mOrderCommitNonce);
        command.setOrderCommitTimestamp(mOrderCommitTimestamp);

        // Signed like the pay command: the fields are flattened and the signature is stored only
        // after the three commit values are set.
        HashMap<String, String> signHashMap = new HashMap<>();
        StringHelper.toStringMap(null, command, signHashMap);
        String signVal = SignatureHelper.computeSignature(signHashMap);

        command.setQuerySignature(signVal);

        RestRequestBase restRequest = new QueryOrderPaymentStatusRequest(this, mGetOrderInfoUrl, command);
        restRequest.setId(REST_ID_QUERY_ORDER);
        restRequest.setRestCallback(this);
        RestRequestManager.addRequest(restRequest.call(), queryTarget);
    }

    private void aliPayQrLinkPay(String qrLink) {
        if (TextUtils.isEmpty(qrLink)) {
            return;
        }
        try {
            // The QR link is URL-encoded as UTF-8 so it survives as a single query parameter of
            // the Alipay scheme URL.
            String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(qrLink, "UTF-8"); //添加utf-8的转码方式
            android.net.Uri uri = android.net.Uri.parse(url);
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
            intent.setData(uri);
            startActivity(intent);
            // Polling is armed only once the Alipay app has been opened.
            isLoopQuery = true;
        } catch (Exception e) {
            // If building or opening the scheme URL fails, the raw link is opened instead, and
            // polling is not armed.
            android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(qrLink));
            startActivity(intent);
            e.printStackTrace();
        }
    }

    private void weChatPay(WechatPayInfo wechatPayInfo) {
        if (wechatPayInfo == null) {
            return;
        }

        // Without the WeChat app, only a toast is shown and the dialog stays for another choice.
        if (!WeChatPayUtils.isWeChatAppInstalled(this)) {
            ToastManager.show(this, R.string.pay_wechat_uninstall);
            return;
        }

        // Set before the SDK call so that the resume after WeChat starts polling, unless the
        // result broadcast clears the flag first.
        isLoopQuery = true;

        WeChatPayUtils.pay(this, wechatPayInfo.getPrepayId(),
                wechatPayInfo.getPartnerId(), wechatPayInfo.getExtend(),
                wechatPayInfo.getAppId(), wechatPayInfo.getNonce(),
                wechatPayInfo.getTimestamp(), wechatPayInfo.getSign());
    }

    /**
     * 支付错误的订单处理
     */
    private void failPayOrder() {
        // Error code 1 separates a failed order request from the third-party failures, which use
        // 2.
        mErrorCode = 1;
        mStatus = -1;
        ToastManager.show(ZlNewPayActivity.this, TextUtils.isEmpty(mErrorDesc) ? getResources().getString(R.string.pay_failure) : mErrorDesc);
        paymentNotifier(mStatus);
        finishActivity();
    }

    private void finishActivity() {
        // Several paths, such as a broadcast, a poll success and a back press, can try to finish;
        // this guard makes only the first one act.
        if (isFinishing()) return;

        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * A dialog that can't be cancelled; its confirm button reports the current mStatus and closes
     * the screen.
     */
    private void showLoseEfficacyDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.pay_order_lose_efficacy)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 通过本地广播通知支付成功
     */
    private void sendPaySuccessBroadcast() {
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        // The order commit token serves as the order number for listeners.
        intent.putExtra("payment_order_no", mOrderCommitToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void paymentNotifier(int status) {
        // mStatus is set first, so after a success onBack sees 0 and does not add a cancel notice.
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", mStatus);
        intent.putExtra("payment_order_no", mOrderCommitToken);
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        intent.putExtra("orderJsonString", mOrderJsonString);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The same result is also posted on EventBus for subscribers that do not use local
        // broadcasts.
        EventBus.getDefault().post(new PaymentNotifyEvent(mOrderCommitToken, status, mErrorCode, mErrorDesc));
    }

    private void onBack() {
        // Backing out of any state except success is reported as a cancel, even one already
        // reported as failed.
        if (mStatus != 0) {
            paymentNotifier(-2);
        }
        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            // Listener cleared before dismissing, so this dismissal does not run onBackPressed
            // again.
            mPayTypeDialog.setOnDismissListener(null);
            mPayTypeDialog.dismiss();
        }
        finishActivity();
    }
}
