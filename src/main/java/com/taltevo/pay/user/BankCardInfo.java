/*
 * Serializable card summary that adds a phone number and holds bindTime as a String. Alongside
 * these it has the same card type, bind state, method and flag fields as BankCardDTO. It has no
 * user id, unlike BankCardDTO, so the owning user has to be known from context.
 */
package com.taltevo.pay.user;

import java.io.Serializable;

public class BankCardInfo   implements Serializable {
    
	public static final long serialVersionUID = 1L;

    public String bankName;
    
    public String bankCardNum;
    
    public String phone;
    
    //银行卡类型
    public Integer cardType;
    
    //绑卡状态 1是绑卡成功 2失败
    public Integer bindState;
    
    //绑卡时间
    public String bindTime;
    
    //是否是安全卡
    public Integer safeCardFlag;
    
    //支持验证付款
    public Integer verifyPayFlag;
    
    /**
     * Flag without a comment of its own that pairs with quickPayFlag in BankCardDTO; like the
     * other flags, its value is not checked here.
     */
    public Integer quickPayFlag;
    
    /**
     * An Integer code. BankCardDTO documents its bindMethod as a BankCardBindType code from 1 to
     * 3, and BankCardBindType.fromCode maps such a code back, returning null for anything else.
     */
    public Integer bindMethod;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

   
    public Integer getBindState() {
        return bindState;
    }

    public void setBindState(Integer bindState) {
        this.bindState = bindState;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public Integer getSafeCardFlag() {
        return safeCardFlag;
    }

    public void setSafeCardFlag(Integer safeCardFlag) {
        this.safeCardFlag = safeCardFlag;
    }

    public Integer getVerifyPayFlag() {
        return verifyPayFlag;
    }

    public void setVerifyPayFlag(Integer verifyPayFlag) {
        this.verifyPayFlag = verifyPayFlag;
    }

    public Integer getQuickPayFlag() {
        return quickPayFlag;
    }

    public void setQuickPayFlag(Integer quickPayFlag) {
        this.quickPayFlag = quickPayFlag;
    }

    public Integer getBindMethod() {
        return bindMethod;
    }

    public void setBindMethod(Integer bindMethod) {
        this.bindMethod = bindMethod;
    }
}
