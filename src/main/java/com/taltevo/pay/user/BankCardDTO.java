/*
 * Serializable view of one bank card bound to a user: the bank, the card type and number, the bind
 * status, method and times, and three capability flags. Per their links, cardType, bindStatus and
 * bindMethod hold codes of BankCardType, BankCardStatus and BankCardBindType. Each enum's fromCode
 * turns a code back into a constant and yields null for an unknown code. Times are
 * java.sql.Timestamp here, whereas BankCardInfo carries bindTime as a String.
 */
package com.taltevo.pay.user;

import java.io.Serializable;
import java.sql.Timestamp;

public class BankCardDTO implements Serializable{
	public static final long serialVersionUID = 1L;

	public Long userId;
	
	public String bankName;
	
	/**
	 * bankCardType  see {@link com.taltevo.pay.user.BankCardType}
	 */
	public Integer cardType;
	
	/**
	 * Held as a String, so the card number keeps its leading zeros and its length as given.
	 */
	public String bankCardNum;   
	
	/**
	 * 绑卡状态 see {@link com.taltevo.pay.user.BankCardStatus}
	 */
	public Integer bindStatus;
	
	public Timestamp bindTime;
	
	public Timestamp createTime;
	
	/**
	 * bindMethod see {@link com.taltevo.pay.user.BankCardBindType}
	 */
	public Integer bindMethod;
	
    /**
     * 是否是安全卡
     */
    public Integer safeCardFlag;
    

    /**
     * An Integer flag like safeCardFlag above; this class places no limit on its values.
     */
    public Integer verifyPayFlag;
    

    /**
     * Like verifyPayFlag, an Integer flag whose allowed values this class does not fix.
     */
    public Integer quickPayFlag;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

   
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

   

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public Timestamp getBindTime() {
        return bindTime;
    }

    public void setBindTime(Timestamp bindTime) {
        this.bindTime = bindTime;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Integer getBindMethod() {
        return bindMethod;
    }

    public void setBindMethod(Integer bindMethod) {
        this.bindMethod = bindMethod;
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

	
}
