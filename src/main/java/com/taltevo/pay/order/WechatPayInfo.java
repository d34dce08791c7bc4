package com.taltevo.pay.order;

/**
 * WeChat pay parameters returned in payInfo, signed by the server and handed to the WeChat SDK.
 */
public class WechatPayInfo {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String extend;
    public String nonce;
    public String timestamp;
    public String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getExtend() {
        return extend;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
