/*
 * Lists business accounts from a payment method passed in as JSON, and posts the picked account's
 * commit token on EventBus. The reply, an OnBusinessAccountOrderPayCallbackEvent, either opens the
 * verify-code screen with the order response and the chosen account, or shows an error toast.
 * isActive and pendingPayCallbackEvent keep a reply that arrives while the screen is paused until
 * onResume replays it. OnPayCompleteEvent closes the screen.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.pay.base.BaseFragmentActivity;
import com.taltevo.android.pay.dialog.PayAccountSelectDialog;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.order.PayMethodDTO;
import com.taltevo.pay.user.BusinessNameDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZlPayAccountSelectActivity extends BaseFragmentActivity {
    /**
     * Starts empty and is replaced in parseData; it becomes null if the parsed map lacks the
     * expected key.
     */
    public List<com.taltevo.pay.user.BusinessNameDTO> businessNameDTOS = new ArrayList<>();
    public PayMethodDTO payMethodDTO;
    public final static String KEY_PAYMENT_METHOD = "key_payment_method";
    /**
     * Non-null while a selection awaits its reply.
     */
    public com.taltevo.pay.user.BusinessNameDTO curBusinessNameDTO;
    public PayAccountSelectDialog dialog;
    public boolean isActive = false;
    /**
     * Holds one reply that came in while paused; a later one overwrites it.
     */
    private OnBusinessAccountOrderPayCallbackEvent pendingPayCallbackEvent;

    public static void actionActivity(Activity activity, String paymentMethodJson) {
        Intent intent = new Intent(activity, ZlPayAccountSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PAYMENT_METHOD, paymentMethodJson);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseData must run before the dialog is built, because the dialog receives the parsed
        // list.
        parseData();
        dialog = new PayAccountSelectDialog(this, businessNameDTOS);
        dialog.setOnItemClickListener(new PayAccountSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(BusinessNameDTO item) {
                // Blocks repeat taps while a selection is pending. It is reset once a response
                // arrives.
                if (curBusinessNameDTO != null) {
                    return;
                }
                curBusinessNameDTO = item;
                showProgress();
                EventBus.getDefault().post(new OnSelectedBusinessAccountEvent(curBusinessNameDTO.getUserCommitToken()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events that arrive while paused are held until resume, so only the visible instance
        // reacts to callbacks.
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Reattached on every resume, because the success path clears it before dismissing. When
        // the user returns from the verify screen, dismissing the dialog closes this screen again.
        dialog.setOnDismissListener(onDismissListener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (pendingPayCallbackEvent != null) {
            // Cleared before the replay. Now that isActive is true, the handler processes the
            // reply instead of storing it again.
            OnBusinessAccountOrderPayCallbackEvent pending = pendingPayCallbackEvent;
            pendingPayCallbackEvent = null;
            OnBusinessAccountOrderPayeCallbackEvent(pending);
        }
    }

    /**
     * Repeat calls are ignored. The dismiss listener is removed before dismissing, since that
     * listener calls finish and would re-enter this method.
     */
    @Override
    public void finish() {
        if (isFinishing()) {
            return;
        }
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

    private void parseData() {
        if (getIntent() != null) {
            payMethodDTO = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PAYMENT_METHOD), PayMethodDTO.class);
            if (payMethodDTO != null && payMethodDTO.getPaymentParams() != null) {
                // The extend-info JSON is read as a map from name to account list, and only the
                // "busNameAndUserId" entry is used.
                Map<String, List<BusinessNameDTO>> map = (Map<String, List<BusinessNameDTO>>) GsonHelper.fromJson(payMethodDTO.getPaymentParams().getPaymentExtendInfoParamsJson(), new TypeToken<Map<String, List<BusinessNameDTO>>>() {
                }.getType());
                if (map != null) {
                    businessNameDTOS = map.get("busNameAndUserId");
                }
            }
        }
    }

    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Closing the account dialog closes the whole screen.
            finish();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnBusinessAccountOrderPayeCallbackEvent(OnBusinessAccountOrderPayCallbackEvent event) {
        // While paused, a reply is kept only when a selection is pending. With none pending it is
        // dropped.
        if (!isActive){
            if (curBusinessNameDTO != null) {
                pendingPayCallbackEvent = event;
            }
            return;
        }
        hideProgress();
        if (event.getPayOrderCommandResponse() != null) {
            // The listener is removed before dismissing, so this screen is not finished as the
            // verify-code screen opens.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            ZlPayInputVerifyCodeActivity.actionActivity(this, GsonHelper.toJson(event.getPayOrderCommandResponse()), GsonHelper.toJson(curBusinessNameDTO));
        } else if (event.getErrorDes() != null) {
            ToastManager.show(this, event.getErrorDes());
        }
        // Cleared on success and on error, so the user can pick an account again.
        curBusinessNameDTO = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnPayCompleteEvent(OnPayCompleteEvent event) {
        // Closes the screen when any OnPayCompleteEvent is posted.
        finish();
    }
}
