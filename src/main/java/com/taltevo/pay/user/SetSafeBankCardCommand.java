/*
 * Request to set or cancel the safe card for one user's card number, in which userId and cardNum
 * are @NotNull and setSafeFlag is optional. It extends BizSystemBaseCommand, so instances also
 * carry that base type's members.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

/**
 * 设置安全卡
 */
public class SetSafeBankCardCommand extends BizSystemBaseCommand {

    /**
     * 用户id
     */
    @NotNull
    public Long        userId;

    /**
     * 卡号
     */
    @NotNull
    public String        cardNum;

    /**
     * 0是取消安全卡，1是设置安全卡
     */
    public Integer     setSafeFlag;

    public String getCardNum() {
        return cardNum;
    }

    public Integer getSetSafeFlag() {
        return setSafeFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setSetSafeFlag(Integer setSafeFlag) {
        this.setSafeFlag = setSafeFlag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
