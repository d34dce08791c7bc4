/*
 * Builds and sends the two password-payment calls to the pay host read from PayCertificate. Each
 * call fills a command and signs the fields already set through sign. It then wraps the command in
 * a request with an absolute URL, a response class, an id and the caller's callback. Finally it
 * registers the request under the given context. onDestory cancels every request registered under
 * that same context.
 */
package com.taltevo.android.pay;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.pay.user.RequestConfrimPwdPaymentCommand;
import com.taltevo.pay.user.RequestpwdPaymentCommand;
import com.taltevo.rest.pay.controller.ConfirmPwdPaymentRestResponse;
import com.taltevo.rest.pay.controller.RequestPwdPaymentRestResponse;
import com.taltevo.util.StringHelper;

import java.util.HashMap;

/**
 * Password payment calls to the secure pay host: 1005 asks for the commit tokens, 1004 sends the
 * password with them. Requests are tagged with the context so onDestory can cancel them.
 */
public class RequestManager {

    public static final int REST_ID_CONFIRM_PWD_PAYMENT = 1004;
    public static final int REST_ID_REQUEST_PWD_PAYMENT = 1005;

    public static void requestPwdPayment(Context context, String orderCommitToken, String userCommitToken, RestCallback callback) {
        RequestpwdPaymentCommand command = new RequestpwdPaymentCommand();
        command.setOrderCommitToken(orderCommitToken);
        command.setUserCommitToken(userCommitToken);
        // The signature is set last, after the tokens, because sign covers only the fields set so
        // far; a field set after this line would not be signed.
        command.setCommitSignature(sign(command));

        RestRequestBase request = new RestRequestBase(context, command);
        // The full host plus path is given as the origin API, so the host saved in PayCertificate
        // decides where the call goes.
        request.setOriginApi(PayCertificate.getPayHost(context) + "/pay/requestPwdPayment");
        request.setResponseClazz(RequestPwdPaymentRestResponse.class);
        // The id set on each request tells its reply apart from the other pay call's reply.
        request.setId(REST_ID_REQUEST_PWD_PAYMENT);
        request.setRestCallback(callback);
        // Registered under the context, so onDestory(context) can cancel it.
        RestRequestManager.addRequest(request.call(), context);
    }

    public static void confirmPasswordPay(Context context, String orderCommitToken, String timestamp, String userCommitToken, String password, RestCallback callback) {
        RequestConfrimPwdPaymentCommand command = new RequestConfrimPwdPaymentCommand();
        command.setOrderCommitToken(orderCommitToken);
        command.setTimestamp(timestamp);
        command.setUserCommitToken(userCommitToken);
        command.setPwd(password);
        // The timestamp and the password are set before signing, so both are part of the signed
        // map along with the two tokens.
        command.setCommitSignature(sign(command));

        RestRequestBase request = new RestRequestBase(context, command);
        request.setOriginApi(PayCertificate.getPayHost(context) + "/pay/confirmPwdPayment");
        request.setResponseClazz(ConfirmPwdPaymentRestResponse.class);
        request.setId(REST_ID_CONFIRM_PWD_PAYMENT);
        request.setRestCallback(callback);
        RestRequestManager.addRequest(request.call(), context);
    }

    /**
     * Cancels every request added to RestRequestManager under this context, not only the two pay
     * calls.
     */
    public static void onDestory(Context context) {
        RestRequestManager.cancelAll(context);
    }

    /**
     * Signs every field set so far, the same way the order commands are signed.
     */
    private static String sign(Object command) {
        HashMap<String, String> signHashMap = new HashMap<>();
        // Flattens the command's fields into string pairs in the map. The signature field is still
        // unset when this runs.
        StringHelper.toStringMap(null, command, signHashMap);
        // The signature is computed over the flattened map, so the command's own field values
        // determine it.
        return SignatureHelper.computeSignature(signHashMap);
    }
}
