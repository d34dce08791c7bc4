/*
 * Business certification request from a user that pairs a required userId with a required
 * BusinessInfo and an optional commitFlag.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

/**
 *商户认证请求
 */
public class SetBusinessInfoByUserCommand {
    @NotNull
    public Long userId;

    @NotNull
    public BusinessInfo businessInfo;

    /**
     * No constraint, so null passes validation.
     */
    public Integer commitFlag;

    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public Integer getCommitFlag() {
        return commitFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBusinessInfo(BusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setCommitFlag(Integer commitFlag) {
        this.commitFlag = commitFlag;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
