/*
 * Card binding request raised by a user, in which card number, bind type, identity data, name and
 * phone are @NotNull, while cvv2, safeCardFlag, unionBank, userId and validate are optional. It
 * holds the same fields as RequestToBindBankCardCommand, but it neither extends
 * BizSystemBaseCommand nor requires userId. Its getters and setters copy values with no checks or
 * conversion.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

/**
 * 用户绑卡请求
 */
public class RequestToBindBankCardByUserCommand {

    @NotNull
    public Integer cardBindType;

    @NotNull
    public String cardNum;

    /**
     * cvv2 has no constraint, so a request without it passes validation.
     */
    public String cvv2;

    @NotNull
    public String identityNum;

    @NotNull
    public Integer identityType;

    @NotNull
    public String name;

    @NotNull
    public String phone;

    /**
     * An unconstrained Integer, so null is allowed.
     */
    public Integer safeCardFlag;

    public String unionBank;

    /**
     * Nullable here, unlike in RequestToBindBankCardCommand.
     */
    public Long userId;

    /**
     * An unconstrained string that may be null.
     */
    public String validate;

    public Integer getCardBindType() {
        return cardBindType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getIdentityNum() {
        return identityNum;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSafeCardFlag() {
        return safeCardFlag;
    }

    public String getUnionBank() {
        return unionBank;
    }

    public Long getUserId() {
        return userId;
    }

    public String getValidate() {
        return validate;
    }

    public void setCardBindType(Integer cardBindType) {
        this.cardBindType = cardBindType;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSafeCardFlag(Integer safeCardFlag) {
        this.safeCardFlag = safeCardFlag;
    }

    public void setUnionBank(String unionBank) {
        this.unionBank = unionBank;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
