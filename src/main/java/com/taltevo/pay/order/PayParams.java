/*
 * Holds bank details for a payment request, namely a bank code, card number and the bankCardPro
 * string, plus a payType code; all four are public fields with matching getters and setters.
 */
package com.taltevo.pay.order;

public class PayParams {

    public String bankCode;

    public String bankCardNum;

    public String bankCardPro;

    /**
     * Boxed, so it stays null until set.
     */
    public Integer payType;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankCardPro() {
        return bankCardPro;
    }

    public String getBankCode() {
        return bankCode;
    }


    public Integer getPayType() {
        return payType;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankCardPro(String bankCardPro) {
        this.bankCardPro = bankCardPro;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

}
