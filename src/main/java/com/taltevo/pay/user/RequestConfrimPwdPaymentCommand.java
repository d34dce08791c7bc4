/*
 * Carries a password payment confirmation request made of two commit tokens, a signature, the
 * consumer IP, the password and a timestamp. Every field except timestamp is @NotNull, and those
 * marks take effect only when a Bean Validation validator is run over an instance. toString
 * serializes a masked copy rather than this object.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 用户密码支付请求
 */
public class RequestConfrimPwdPaymentCommand {

    @NotNull
    public String userCommitToken;

    @NotNull
    public String orderCommitToken;

    public String timestamp;

    @NotNull
    public String commitSignature;

    @NotNull
    public String consumerIp;

    @NotNull
    public String pwd;

    public String getCommitSignature() {
        return commitSignature;
    }

    public String getConsumerIp() {
        return consumerIp;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getPwd() {
        return pwd;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    public void setConsumerIp(String consumerIp) {
        this.consumerIp = consumerIp;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    /**
     * The JSON output includes every public field, so it also carries consumerIp; pwd is masked.
     */
    @Override
    public String toString() {
        // A fresh copy is serialized so that masking pwd does not overwrite the real password held
        // by this instance.
        RequestConfrimPwdPaymentCommand copy = new RequestConfrimPwdPaymentCommand();
        copy.userCommitToken = userCommitToken;
        copy.orderCommitToken = orderCommitToken;
        copy.timestamp = timestamp;
        copy.commitSignature = commitSignature;
        copy.consumerIp = consumerIp;
        // Null stays null, so the JSON still tells an absent password from a present one; any
        // non-null value, even an empty string, becomes six asterisks.
        copy.pwd = pwd == null ? null : "******";
        return StringHelper.toJsonString(copy);
    }
}
