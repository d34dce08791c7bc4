/*
 * Real-name verification request for a personal user in which all four fields, userId,
 * identityType, identityNum and name, are @NotNull, so a Bean Validation run rejects the request
 * if any of them is null. Unlike the by-user variant, it has no picture fields.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

/**
 * 个人用户实名認證
 */
public class RequestRealNameVerificationCommand {

    @NotNull
    public Long userId;

    @NotNull
    public Integer identityType;

    @NotNull
    public String identityNum;

    @NotNull
    public String name;

    public String getIdentityNum() {
        return identityNum;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public String getName() {
        return name;
    }

    public Long getUserId() {
        return userId;
    }

    public void setIdentityNum(String identityNum) {
        this.identityNum = identityNum;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
