/*
 * Bind-card request built from identity type and number, name and card number, all @NotNull along
 * with userId, plus an optional safeCardFlag and unionBank. Unlike RequestToBindBankCardCommand,
 * it has no phone, bind type, cvv2 or validate field. It extends BizSystemBaseCommand, so
 * instances also carry that base type's members.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

/**
 * 自主绑卡请求
 */
public class ThreeElementsBindBankCardCommand extends BizSystemBaseCommand{

    @NotNull
    public Long userId;

    @NotNull
    public Integer identityType;

    @NotNull
    public String identityNum;

    @NotNull
    public String name;

    @NotNull
    public String cardNum;

    /**
     * Optional, so null passes validation, as does a null unionBank.
     */
    public Integer safeCardFlag;

    public String unionBank;

    public String getCardNum() {
        return cardNum;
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

    public Integer getSafeCardFlag() {
        return safeCardFlag;
    }

    public String getUnionBank() {
        return unionBank;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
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

    public void setSafeCardFlag(Integer safeCardFlag) {
        this.safeCardFlag = safeCardFlag;
    }

    public void setUnionBank(String unionBank) {
        this.unionBank = unionBank;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
