/*
 * Callback payload for business certification that has the same fields as
 * SetBusinessInfoCommandResponse plus checkTime. No field is constrained, so an incoming
 * notification may leave any of them null.
 */
package com.taltevo.pay.user;

/**
 * 商户认证回调
 */
public class SetBusinessInfoNotificationCommand {
    public Long userId;

    public String bizUserId;

    /**
     * Held as a string, and no time format is parsed or checked here.
     */
    public String checkTime;

    public String failReason;

    /**
     * An Integer outcome code that may be null, since nothing requires it.
     */
    public Integer result;

    public String remark;

    public String getBizUserId() {
        return bizUserId;
    }

    public String getCheckTime() {
        return checkTime;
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

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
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
