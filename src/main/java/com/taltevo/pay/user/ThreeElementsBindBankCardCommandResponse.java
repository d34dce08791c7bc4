/*
 * Result of a three-element bind-card request, holding userId and bizUserId, the transaction date,
 * the bank code and name, and the card type. Unlike RequestToBindBankCardCommandResponse, it has
 * bizUserId but no transaction number or card number.
 */
package com.taltevo.pay.user;

/**
 * 自主绑卡返回
 */
public class ThreeElementsBindBankCardCommandResponse {

    public Long userId;

    public String bizUserId;

    /**
     * Kept as a string, and no date format is checked.
     */
    public String txDate;

    public String bankCode;

    public Integer cardType;

    public String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getTxDate() {
        return txDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
