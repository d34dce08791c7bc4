/*
 * Holds a password-management request in which payPwdType is required under Bean Validation.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

/**
 * 密码管理请求
 */
public class RequestHandlePasswordCommand {

    @NotNull
    public Integer payPwdType;

    public Long userId;

    public Integer getPayPwdType() {
        return payPwdType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setPayPwdType(Integer payPwdType) {
        this.payPwdType = payPwdType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
