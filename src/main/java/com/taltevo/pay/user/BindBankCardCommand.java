/*
 * Request to bind a bank card for a user. It carries the card and bank details, the
 * bank-registered phone, the serial number and date of the bind application, the verification code
 * and the bind type.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class BindBankCardCommand extends BizSystemBaseCommand {
   
    /**
     * Required here, in contrast to BindBankCardByUserCommand, where userId is unconstrained.
     */
    @NotNull
    public Long userId;
    
    /**
     * bankName, bankCardNum, parentBankName and bankCity carry no constraints, so null values pass
     * validation.
     */
    public String bankName; // 银行名称
    
    public String bankCardNum;  // 银行卡号
    
    public String parentBankName; // 上级银行名称
    
    @NotNull
    public String phone; // 银行预留手机号
    
    public String bankCity;  // 银行所在城市
    
    /**
     * 申请绑卡后的流水号
     */
    @NotNull
    public String txNum;
    
    /**
     * 申请绑卡的日期
     */
    public String txDate;
    
    /**
     * 验证码
     */
    @NotNull
    public String verificationCode;
    
    /**
     * 绑卡类型 {@link com.taltevo.pay.user.BankCardBindType}
     */
    @NotNull
    public Integer cardBindType;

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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getParentBankName() {
        return parentBankName;
    }

    public void setParentBankName(String parentBankName) {
        this.parentBankName = parentBankName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getTxNum() {
        return txNum;
    }

    public void setTxNum(String txNum) {
        this.txNum = txNum;
    }

    public String getTxDate() {
        return txDate;
    }

    public void setTxDate(String txDate) {
        this.txDate = txDate;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public Integer getCardBindType() {
        return cardBindType;
    }

    public void setCardBindType(Integer cardBindType) {
        this.cardBindType = cardBindType;
    }

}
