/*
 * Request to unbind one card from a user, identified by userId and cardNum, which are both
 * @NotNull; it extends BizSystemBaseCommand, so instances also carry that base type's members.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

/**
 * 解绑卡
 */
public class UnbindBankCardCommand extends BizSystemBaseCommand {

    @NotNull
    public Long userId;

    @NotNull
    public String cardNum;


    public String getCardNum() {
        return cardNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
