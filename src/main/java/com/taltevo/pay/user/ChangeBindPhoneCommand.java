/*
 * Holds a request to change a user's bound phone: the user id, the old phone, the new phone and a
 * verification code. It builds on the BizSystemBaseCommand fields it extends, and all four fields
 * added here are @NotNull for Bean Validation.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

/**
 * 更换绑定手机号
 */
public class ChangeBindPhoneCommand extends BizSystemBaseCommand {

    @NotNull
    public Long userId;

    @NotNull
    public String oldPhone;

    /**
     * 新手机号
     */
    @NotNull
    public String newPhone;

    /**
     * Only the new phone has a code field. Nothing here checks its format, or that newPhone
     * differs from oldPhone.
     */
    @NotNull
    public String newVerificationCode;

    public String getNewPhone() {
        return newPhone;
    }

    public String getNewVerificationCode() {
        return newVerificationCode;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setNewVerificationCode(String newVerificationCode) {
        this.newVerificationCode = newVerificationCode;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
