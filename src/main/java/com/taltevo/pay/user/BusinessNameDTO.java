/*
 * Holds a company-name remark, a phone number and a user commit token in a mutable holder that
 * turns itself into text through StringHelper.toJsonString.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

/**
 * 商户名称信息
 */
public class BusinessNameDTO {

    /**
     * 公司名称备注
     */
    public String companyNameRemark;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 用户提交令牌
     */
    public String userCommitToken;

    public String getCompanyNameRemark() {
        return companyNameRemark;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setCompanyNameRemark(String companyNameRemark) {
        this.companyNameRemark = companyNameRemark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    /**
     * Hands the whole object to StringHelper.toJsonString, so the phone and the commit token
     * appear in whatever text that helper produces, including in logs.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
