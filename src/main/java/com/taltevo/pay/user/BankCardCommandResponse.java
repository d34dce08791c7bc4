/*
 * Result of a bank card command, reporting the numeric user id alongside the business user id
 * string and the bank card number. Unlike BankCardDTO, it does not implement Serializable.
 */
package com.taltevo.pay.user;

public class BankCardCommandResponse {
	
    public Long userId;
    
    public String bizUserId; // 业务用户id
    
    public String cardNum;  // 银行绑卡号

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
    
}
