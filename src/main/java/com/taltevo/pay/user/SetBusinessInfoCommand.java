/*
 * Business certification request with a required userId and BusinessInfo, plus optional backUrl,
 * commitFlag and isAuth. It differs from SetBusinessInfoByUserCommand in the backUrl and isAuth
 * fields and in its JSON toString.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 *商户认证请求
 */
public class SetBusinessInfoCommand {
    @NotNull
    public Long userId;

    @NotNull
    public BusinessInfo businessInfo;

    public String backUrl;

    public Integer commitFlag;

    /**
     * A boxed Boolean, so null is a third state beside true and false, and callers that unbox it
     * must handle null.
     */
    public Boolean isAuth;

    public String getBackUrl() {
        return backUrl;
    }

    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public Integer getCommitFlag() {
        return commitFlag;
    }

    public Boolean getIsAuth() {
        return isAuth;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setBusinessInfo(BusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setCommitFlag(Integer commitFlag) {
        this.commitFlag = commitFlag;
    }

    public void setIsAuth(Boolean isAuth) {
        this.isAuth = isAuth;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Serializes this instance through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
