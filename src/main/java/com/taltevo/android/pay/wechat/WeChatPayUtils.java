/*
 * Two static helpers around the WeChat OpenSDK. One asks whether the app is installed; the other
 * builds a PayReq from server-supplied fields and sends it.
 */
package com.taltevo.android.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a server-signed order to the WeChat app. The result comes back to the app's
 * WXPayEntryActivity, which forwards it as the EH_LOCAL_ACTION_WX_PAY local broadcast.
 */
public class WeChatPayUtils {

    public static boolean isWeChatAppInstalled(Context context) {
        // The installed check creates an API object without an app id and registers nothing.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }

    public static void pay(Context context, String prepayId, String partnerId, String packageValue,
                           String appId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The app id is registered before sendReq. Every PayReq field is passed through unchanged,
        // so sign must match exactly the values the server signed.
        api.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
