/*
 * Result of a business certification, in which userId and bizUserId identify the account, result
 * holds an Integer outcome, and failReason and remark carry text. It has no constraints and no
 * logic.
 */
package com.taltevo.pay.user;

public class SetBusinessInfoCommandResponse {
    public Long userId;

    public String failReason;

    /**
     * A raw Integer with no enum mapping here, and nothing in this class ties it to failReason.
     */
    public Integer result;

    public String bizUserId;

    public String remark;

    public String getBizUserId() {
        return bizUserId;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getResult() {
        return result;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
