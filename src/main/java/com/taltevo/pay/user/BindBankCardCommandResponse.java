/*
 * Reply to a bind application, returning the user id with the application's serial number and
 * date. BindBankCardCommand declares fields with the same names and String types.
 */
package com.taltevo.pay.user;

public class BindBankCardCommandResponse {
	
    public Long userId;
    
    public String txNum; // 申请绑卡流水
    
    public String txDate; // 申请绑卡日期

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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
}
