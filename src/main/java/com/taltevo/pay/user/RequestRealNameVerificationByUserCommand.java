/*
 * Real-name verification request submitted by a user, in which identity type, identity number and
 * name are required under Bean Validation, while userId and both picture fields are optional.
 * Unlike RequestRealNameVerificationCommand, userId here carries no @NotNull.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

/**
 * 用户实名认证
 */
public class RequestRealNameVerificationByUserCommand {

    /**
     * Nullable, so a validator passes a request that lacks a userId.
     */
    public Long userId;

    @NotNull
    public Integer identityType;

    @NotNull
    public String identityNum;

    @NotNull
    public String name;

    /**
     * Both picture strings are unconstrained and may be null.
     */
    public String identityCardOppositePic;

    public String identityFardFrontPic;

    public String getIdentityCardOppositePic() {
        return identityCardOppositePic;
    }

    public String getIdentityFardFrontPic() {
        return identityFardFrontPic;
    }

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

    public void setIdentityCardOppositePic(String identityCardOppositePic) {
        this.identityCardOppositePic = identityCardOppositePic;
    }

    public void setIdentityFardFrontPic(String identityFardFrontPic) {
        this.identityFardFrontPic = identityFardFrontPic;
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
