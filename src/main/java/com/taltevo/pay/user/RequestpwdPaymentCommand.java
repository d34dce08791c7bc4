/*
 * Password payment request carrying only the user and order commit tokens and their signature, all
 * three @NotNull. Unlike RequestConfrimPwdPaymentCommand, it has no password, IP or timestamp.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 用户密码支付请求
 */
public class RequestpwdPaymentCommand {

    @NotNull
    public String userCommitToken;

    @NotNull
    public String orderCommitToken;

    @NotNull
    public String commitSignature;

    public String getCommitSignature() {
        return commitSignature;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    @Override
    public String toString() {
        // Serializes this instance itself through StringHelper, so all three fields appear exactly
        // as given.
        return StringHelper.toJsonString(this);
    }


}
