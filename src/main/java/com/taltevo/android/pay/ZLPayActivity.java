/*
 * Runs one payment for an order passed in as JSON: it parses the order, shows a pay-style dialog,
 * loads the available pay styles from the pay server, and on a tap records the payment on the
 * server before handing off to the Alipay or WeChat SDK. Alipay results come back through mHandler
 * as SDK_PAY_FLAG messages. WeChat results arrive as a local broadcast caught by mWXPayReceiver,
 * which is registered in onCreate and unregistered in onDestroy. Outcomes that close the screen
 * are reported through paymentNotifier, which publishes the status together with the shared
 * mErrorCode and mErrorDesc. mStatus holds the latest outcome, so backing out reports a cancel
 * unless a success was already recorded.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.pay.ali.AliPayUtils;
import com.taltevo.android.pay.ali.PayResult;
import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayStyleDialog;
import com.taltevo.android.pay.wechat.WeChatPayUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.toolbox.JsonObjectRequest;
import com.taltevo.android.volley.framwork.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLPayActivity extends BaseFragmentActivity implements PayStyleDialog.OnItemClickListener {

    public static final String TAG = ZLPayActivity.class.getName();

    public static final int SDK_PAY_FLAG = 1;

    public static final int SDK_CHECK_FLAG = 2;

    private static final String EXTRA_PAY_ORDER_STRING = "orderJsonString";

    /**
     * Error code sent with every notification; the code here sets 0 for invalid orders and generic
     * failures, -1 for an expired order and 2 for a third-party SDK failure.
     */
    public int mErrorCode;

    public String mErrorDesc;

    public String mOrderJsonString;

    public ZlPayOrderInfoDTO mZlPayOrderInfoDTO;

    public PayStyleDialog mPayStyleDialog;


    /**
     * Last outcome, written from the handler, the receiver and the async callbacks: 0 success, -1
     * failure, -2 cancel; paymentNotifier overwrites it with whatever status it sends.
     */
    public volatile int mStatus = -3;


    /**
     * Receives the Alipay result, since this handler is what gets passed to AliPayUtils.pay;
     * msg.obj is the raw result string that PayResult parses.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // With no result string the payment counts as a third-party failure, error
                    // code 2, and the screen closes.
                    if (msg.obj == null) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);
                        mStatus = -1;
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                        return;
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // The success broadcast goes out before the general notification, and only
                    // then does the screen close.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();

                        // 判断resultStatus 为9000则代表支付成功

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // This branch only shows a toast: the screen stays open, mStatus is left
                        // as it was and nothing is notified.
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_checking);


                        // 判断resultStatus 为“8000”则代表支付结果为正在处理中

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // The cancel is recorded but not reported here; the screen stays open so
                        // another pay style can be chosen, and a later back press sends -2 through
                        // onBack.
                        mStatus = -2;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_canceled);
                        // 判断resultStatus 为“6001”则代表用户取消支付
                    }else {
                        // A null resultStatus fails every equals check above and also lands here
                        // as a failure.
                        mStatus = -1;
                        ToastManager.show(ZLPayActivity.this, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Appends msg.obj to the localized prefix, so whatever object is sent is shown
                    // through its string form.
                    ToastManager.show(ZLPayActivity.this, getString(R.string.payment_result_checked) + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Picks up the WeChat result that is delivered to this screen as a local broadcast.
     */
    public BroadcastReceiver mWXPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with no action cannot be matched, so they are dropped.
            if(intent == null || TextUtils.isEmpty(intent.getAction())){

                return;
            }

            if(intent.getAction().equals(PayConstant.EH_LOCAL_ACTION_WX_PAY)){

                // Rebuilds the WeChat SDK response from the intent extras so that its errCode and
                // errStr can be read.
                BaseResp mResp = new PayResp(intent.getExtras());
                // -2: user canceled, -1: failure, 0: success
                switch (mResp.errCode){
                    case -2:
                        // As with the Alipay cancel, the screen stays open and no notification is
                        // sent yet.
                        mStatus = -2;
                        ToastManager.show(context, R.string.pay_result_canceled);
                        break;
                    case -1:
                        ToastManager.show(context, R.string.pay_result_failure);
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        mStatus = -1;
                        paymentNotifier(mStatus);
                        finishActivity();
                        break;
                    case 0:

                        ToastManager.show(context, R.string.pay_result_success);
                        sendPaySuccessBroadcast();
                        paymentNotifier(0);
                        finishActivity();
                        break;
                    default:
                        // The toast prefers the SDK's own errStr, but the description sent on is
                        // always the generic third-party failure text.
                        ToastManager.show(context, !TextUtils.isEmpty(mResp.errStr)?mResp.errStr
                                : getResources().getString(R.string.pay_result_failure));
                        mErrorDesc = getString(R.string.pay_third_part_failure);
                        mErrorCode = 2;
                        mStatus = -1;
                        paymentNotifier(mStatus);
                        finishActivity();
                        break;
                }
            }

        }
    };

    /**
     * Puts the order JSON into the extras and opens the screen with no transition animation;
     * SINGLE_TOP reuses an instance already on top.
     */
    public static void actionActivity(Activity activity, String orderJsonString) {
        Intent intent = new Intent(activity, ZLPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PAY_ORDER_STRING, orderJsonString);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private void finishActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * When the order did not parse or has no order number, it reports -1 with error code 0 and
     * closes straight away.
     */
    private void initViews() {
        if(!isValidOrderInfo()){
            mErrorCode = 0;
            mErrorDesc = getString(R.string.pay_failure);
            ToastManager.show(this, mErrorDesc);
            paymentNotifier(-1);
            finishActivity();
            return;
        }

        // The dialog is shown in its empty state first, so something is on screen while the
        // pay-style list loads.
        showPayTypeDialog(null);
        listPayStyle(ZlPayManager.getInstance().getRealm());
    }

    private boolean isValidOrderInfo() {
        return mZlPayOrderInfoDTO != null && mZlPayOrderInfoDTO.orderNo != null;
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(mWXPayReceiver,new IntentFilter(PayConstant.EH_LOCAL_ACTION_WX_PAY));
        parseArguments();
        initViews();
    }

    @Override
    public void onDestroy() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mWXPayReceiver);

        super.onDestroy();
    }

    /**
     * Loads the pay styles allowed for this realm and order type. The blocking wait on the request
     * future runs inside the async task, off the caller's thread.
     */
    private void listPayStyle(final String realm) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            public Object doInBackground(Object param, Object... params) {
                try {
                    // Request shape: {"body": {"realm": ..., "orderType": ...}}.
                    JSONObject request = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("realm", realm);
                    jsonObject.put("orderType",mZlPayOrderInfoDTO.orderType);
                    request.put("body", jsonObject);

                    RequestFuture requestFuture = RequestFuture.newFuture();
                    String payServerBase = ZlPayManager.getInstance().getPayServerBase();
                    String uri = ZlPayManager.getInstance().getZlPayStyle();
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(payServerBase+uri, request, requestFuture,
                            null);
                    RestRequestManager.addRequest(jsonObjectRequest, this);
                    // Waits up to 30 seconds; a timeout, an interruption, a request error or a
                    // JSON error all fall through to return null.
                    JSONObject response = (JSONObject)requestFuture.get(30, TimeUnit.SECONDS);
                    return response;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPreExecute(Object param) {
                super.onPreExecute(param);
            }

            @Override
            public void onPostExecute(Object param, Object result) {
                super.onPostExecute(param, result);
                // If the screen is already closing, the result is ignored and no UI is touched.
                if(isFinishing()){
                    return;
                }

                if(result != null && result instanceof JSONObject){
                    // optJSONArray returns null when the "response" key is missing, and
                    // showPayTypeDialog then shows the empty state.
                    JSONArray response = ((JSONObject) result).optJSONArray("response");

                    showPayTypeDialog(response);

                }else {
                    // On failure the dialog gets its empty and failed states and mStatus becomes
                    // -1. The screen stays open, and a back press then reports -2.
                    showPayTypeDialog(null);
                    mPayStyleDialog.showFailed();
                    mStatus = -1;
                    ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                }
            }
        });
    }

    /**
     * Reports a cancel unless mStatus is already 0 from a success. The dialog's dismiss listener
     * is cleared first, because that listener calls onBackPressed, which would run this method a
     * second time.
     */
    private void onBack() {
        if (mStatus != 0) {
            paymentNotifier(-2);
        }
        if(mPayStyleDialog != null && mPayStyleDialog.isShowing()){
            mPayStyleDialog.setOnDismissListener(null);
            mPayStyleDialog.dismiss();
        }
        finishActivity();
    }

    /**
     * A missing extra or JSON that does not parse leaves mZlPayOrderInfoDTO null, which initViews
     * treats as an invalid order.
     */
    private void parseArguments() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            mOrderJsonString = extras.getString(EXTRA_PAY_ORDER_STRING);
            try {
                mZlPayOrderInfoDTO = GsonHelper.fromJson(mOrderJsonString,ZlPayOrderInfoDTO.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Acts on the record response: errorCode 200 starts the SDK payment, 10001 means the order has
     * expired, and any other code is shown as a failure. mErrorDesc takes the "content" text in
     * every case.
     */
    private void pay(PayConstant.OnLinePayStyleNo payStyleNo, JSONObject response) {

        try {
            int resultCode = response.optInt("errorCode");
            mErrorDesc = response.optString("content");
            if (resultCode == 200) {
                if(payStyleNo == PayConstant.OnLinePayStyleNo.ALIPAY){
                    String json = response.getString("data");

                    AliPayUtils.pay(ZLPayActivity.this, json, mHandler);
                }else if(payStyleNo == PayConstant.OnLinePayStyleNo.WECHAT){

                    // Without the WeChat app it only shows a toast and returns; status and errors
                    // stay unchanged and the dialog stays open.
                    if(!WeChatPayUtils.isWeChatAppInstalled(ZLPayActivity.this)){
                        ToastManager.show(ZLPayActivity.this,R.string.pay_wechat_uninstall);
                        return;
                    }

                    JSONObject jsonObject = response.getJSONObject("data");
                    if(jsonObject != null){
                        WeChatPayUtils.pay(ZLPayActivity.this,jsonObject.getString("prepayid"),jsonObject.getString("partnerid")
                                ,jsonObject.getString("package"),jsonObject.getString("appid"),jsonObject.getString("noncestr")
                                ,jsonObject.getString("timestamp"),jsonObject.getString("sign"));
                    }
                }

            } else {
                // For example, errorCode 10001 sets error code -1 and status -1 and opens the
                // non-cancelable dialog, whose confirm button reports -1 and closes the screen.
                if(resultCode == 10001){
                    mErrorCode = -1;
                    mStatus = -1;
                    showLoseEfficacyDialog();
                }else {
                    mErrorCode = 0;
                    mStatus = -1;
                    // getJSONObject and getString throw JSONException when "data" or "return_msg"
                    // is missing, so such a response ends in the catch below with the generic
                    // message.
                    JSONObject data = response.getJSONObject("data");
                    ToastManager.show(ZLPayActivity.this, data != null && !TextUtils.isEmpty( data.getString("return_msg"))? data.getString("return_msg")
                            : getResources().getString(R.string.pay_failure));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mErrorCode = 0;
            mStatus = -1;
            ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
        }

    }

    /**
     * Sets mStatus first, so onBack can see a success that was already reported. The outcome is
     * sent both as a local broadcast and as an EventBus event.
     */
    private void paymentNotifier(int status) {
        mStatus = status;
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER);
        intent.putExtra("payment_status_key", status);
        if (mZlPayOrderInfoDTO != null) {
            intent.putExtra("payment_order_no", mZlPayOrderInfoDTO.orderNo);
        }
        intent.putExtra("payment_error_code", mErrorCode);
        intent.putExtra("payment_error_desc", mErrorDesc);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The EventBus event carries an empty order number when no order was parsed, whereas the
        // broadcast leaves the extra out.
        EventBus.getDefault().post(new PaymentNotifyEvent(mZlPayOrderInfoDTO == null ? "" : mZlPayOrderInfoDTO.orderNo,
                status, mErrorCode, mErrorDesc));
    }

    /**
     * Records the chosen pay style and the order's fields on the pay server, then passes the
     * server's reply to pay.
     */
    private void savePayInfoRecord(final PayConstant.OnLinePayStyleNo payStyleNo) {

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {

            @Override
            public void onPreExecute(Object param) {
                super.onPreExecute(param);
                showProgress();
                // Errors from an earlier attempt are cleared so they are not reported with this
                // attempt.
                mErrorCode = 0;
                mErrorDesc = "";
            }

            @Override
            public JSONObject doInBackground(Object param, Object... params) {

                try {
                    JSONObject request = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("onlinePayStyleNo", payStyleNo.getTypeNo());
                    jsonObject.put("orderAmount", mZlPayOrderInfoDTO.totalFee);
                    jsonObject.put("orderNo", mZlPayOrderInfoDTO.orderNo);
                    jsonObject.put("orderType", mZlPayOrderInfoDTO.orderType);
                    jsonObject.put("subject", mZlPayOrderInfoDTO.subject);
                    jsonObject.put("body", mZlPayOrderInfoDTO.body);
                    // The realm comes from ZlPayManager, not from the order, the same source
                    // listPayStyle uses.
                    jsonObject.put("realm", ZlPayManager.getInstance().getRealm());
                    jsonObject.put("signature", mZlPayOrderInfoDTO.signature);
                    jsonObject.put("appKey", mZlPayOrderInfoDTO.appKey);
                    jsonObject.put("timestamp",mZlPayOrderInfoDTO.timestamp);
                    jsonObject.put("randomNum",mZlPayOrderInfoDTO.randomNum);

                    request.put("body", jsonObject);

                    RequestFuture requestFuture = RequestFuture.newFuture();
                    String payServerBase = ZlPayManager.getInstance().getPayServerBase();
                    String uri = ZlPayManager.getInstance().getZlPayRecord();
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(payServerBase+uri, request, requestFuture,
                            null);
                    RestRequestManager.addRequest(jsonObjectRequest, this);
                    JSONObject response = (JSONObject)requestFuture.get(30, TimeUnit.SECONDS);
                    return response;

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object param, Object response) {
                super.onPostExecute(param, response);
                // The progress indicator is hidden before the isFinishing check, so it is cleared
                // even when the result is ignored.
                hideProgress();
                if (isFinishing()) {

                    return;
                }
                if (response != null && response instanceof JSONObject) {
                    pay(payStyleNo, (JSONObject) response);
                } else {
                    // A failed record request keeps the screen open without notifying; only a back
                    // press reports it, as -2.
                    mStatus = -1;
                    ToastManager.show(ZLPayActivity.this, R.string.pay_failure);
                }
            }
        });
    }


    /**
     * A separate broadcast that carries only the order number. It is sent in addition to the
     * paymentNotifier broadcast on success.
     */
    private void sendPaySuccessBroadcast(){
        Intent intent = new Intent(PayConstant.EH_LOCAL_ACTION_PAY_SUCCESS);
        intent.putExtra("payment_order_no",mZlPayOrderInfoDTO.orderNo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Because it is not cancelable, confirming is the only way out; that reports the current
     * mStatus and closes the screen.
     */
    private void showLoseEfficacyDialog(){
        new AlertDialog.Builder(this)
                .setMessage(R.string.pay_order_lose_efficacy)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        paymentNotifier(mStatus);
                        finishActivity();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Creates the dialog once and reuses it. Dismissing it runs onBackPressed, so closing the
     * dialog reports a cancel and closes the screen. A null or empty array shows the empty state
     * instead of a list.
     */
    private void showPayTypeDialog(JSONArray response) {
        if(mPayStyleDialog == null){
            mPayStyleDialog = new PayStyleDialog(this);
            mPayStyleDialog.setCanceledOnTouchOutside(false);
            mPayStyleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
            mPayStyleDialog.setOnItemClickListener(ZLPayActivity.this);
        }
        if(!mPayStyleDialog.isShowing()){
            mPayStyleDialog.show();
        }

        if(response != null && response.length() >0){

            mPayStyleDialog.setPayStyleArray(response);
        }else {
            mPayStyleDialog.showEmpty();
        }

    }

    @Override
    public void onItemClick(JSONObject jsonObject) {

        String onLinePayStyleNo =  jsonObject.optString("onlinePayStyleNo");
        // optInt returns 0 for a missing "status", so an entry without one is treated as
        // unavailable and only its description is shown.
        byte status = (byte) jsonObject.optInt("status");
        String statusMessage = jsonObject.optString("description");
        if(status == 0){
            ToastManager.show(this,statusMessage);
        }else if(!TextUtils.isEmpty(onLinePayStyleNo)){
            if(onLinePayStyleNo.equals(PayConstant.OnLinePayStyleNo.WECHAT.getTypeNo())){
                savePayInfoRecord(PayConstant.OnLinePayStyleNo.WECHAT);
            }else if(onLinePayStyleNo.equals(PayConstant.OnLinePayStyleNo.ALIPAY.getTypeNo())){
                savePayInfoRecord(PayConstant.OnLinePayStyleNo.ALIPAY);
            }else {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.pay_style_unsupport)
                        .setPositiveButton(R.string.button_confirm,null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the same onBack path, and returning true stops the default back
        // handling from also running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
