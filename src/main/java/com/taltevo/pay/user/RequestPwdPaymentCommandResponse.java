/*
 * Response for a password payment that carries the two commit tokens back with status, reURL,
 * timestamp and sign. Only the two tokens are @NotNull. toString renders the object as JSON
 * through StringHelper, with no masking.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class RequestPwdPaymentCommandResponse {

    @NotNull
    public String userCommitToken;

    @NotNull
    public String orderCommitToken;

    /**
     * status, reURL, timestamp and sign are plain strings with no constraint, so a validator
     * accepts null for each of them.
     */
    public String status;

    public String reURL;

    public String timestamp;

    public String sign;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public String getReURL() {
        return reURL;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setReURL(String reURL) {
        this.reURL = reURL;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    @Override
    public String toString() {
        // Serializes this instance directly, so every public field goes into the output.
        return StringHelper.toJsonString(this);
    }
}
