/*
 * Card binding result made of the transaction date and number, the userId, and the bank code, bank
 * name, card number and card type. It has no constraints and no logic, and because every field is
 * public, values can be set through setters or directly.
 */
package com.taltevo.pay.user;

/**
 * 用户绑卡返回
 */
public class RequestToBindBankCardCommandResponse {

    /**
     * Dates are kept as strings, and no format is enforced here.
     */
    public String txDate;

    public Long userId;

    public String txNum;

    public String bankCode;

    public String bankCardNum;

    /**
     * A plain Integer with no enum mapping in this class.
     */
    public Integer cardType;

    public String bankName;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getTxDate() {
        return txDate;
    }

    public String getTxNum() {
        return txNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public void setTxNum(String txNum) {
        this.txNum = txNum;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
