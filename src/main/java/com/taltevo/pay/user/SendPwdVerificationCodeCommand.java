/*
 * Request to send a verification code for a password operation, in which payPwdType, phone and
 * userId are all @NotNull, so a validator rejects the request if any of them is null.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class SendPwdVerificationCodeCommand {

    @NotNull
    public Integer payPwdType;

    @NotNull
    public String phone;

    @NotNull
    public Long userId;

    public Integer getPayPwdType() {
        return payPwdType;
    }

    public String getPhone() {
        return phone;
    }

    public Long getUserId() {
        return userId;
    }

    public void setPayPwdType(Integer payPwdType) {
        this.payPwdType = payPwdType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
