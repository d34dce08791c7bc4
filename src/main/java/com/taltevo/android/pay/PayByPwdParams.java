/*
 * Carries the texts, tokens and order URL that set up a payment-password step, as public fields
 * that also have getters and setters. payType is kept as a raw, nullable Integer. It is turned
 * into a Type through Type.fromCode, which falls back to PAY when the value is null or unknown, so
 * callers always get a usable operation kind.
 */
package com.taltevo.android.pay;

public class PayByPwdParams {

    /****
     * <b>订单生成</b> : 可选 <p/>
     */
    public String orderCommitUrl;

    /*****
     * 订单令牌, 可选 <p/>
     */
    public String orderCommitToken;

    /****
     * <p>付款前提示</p>
     * @see PayByPwdParams.Type#PAY
     */
    public String payTip;

    /****
     * 付款方
     */
    public String payAccount;

    /*****
     * 支付标题
     */
    public String payTitle;

    /*****
     * 支付副标题
     */
    public String paySubTitle;


    /**
     * 支付密码的操作种类
     */
    public Integer payType;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public String getPaySubTitle() {
        return paySubTitle;
    }

    public String getPayTip() {
        return payTip;
    }

    public String getPayTitle() {
        return payTitle;
    }

    /**
     * Returns the raw Integer, which may be null; pass it to Type.fromCode to get the matching
     * operation kind.
     */
    public Integer getPayType() {
        return payType;
    }

    /**
     * 场景token
     */
    public String userCommitToken;

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPaySubTitle(String paySubTitle) {
        this.paySubTitle = paySubTitle;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    /**
     * Each constant pairs an operation kind with the int code that payType stores in raw form.
     */
    public enum Type {
        /**
         * 这是支付需要验证密码
         */
        PAY(0),
        /**
         * 这是支付需要确认密码
         */
        PASSWORD_CONFIRM(1);

        public int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Matches by value because code.equals boxes t.code before comparing: fromCode(1) yields
         * PASSWORD_CONFIRM, while null or an unlisted value such as 7 yields PAY, so this lookup
         * never returns null.
         */
        public static Type fromCode(Integer code) {
            if (code == null) return PAY;
            for (Type t : Type.values()) {
                if (code.equals(t.code)) {
                    return t;
                }
            }
            return PAY;
        }

        /**
         * Returns the same number that fromCode accepts, so fromCode(t.getCode()) gives back t for
         * either constant.
         */
        public int getCode() {
            return code;
        }
    }
}
