/*
 * Carries a phone number, its region code and a user id for one request. The fields are public and
 * have getters and setters, and toString emits JSON through StringHelper.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>phone: 手机号码</li>
 * <li>regionCode: 区域编码</li>
 * <li>userId: 用户ID</li>
 * </ul>
 */
public class VerificationCodeForBindPhoneCommand {

    public String phone;
    /**
     * This is an Integer, unlike the String regionCode in SceneContactV2DTO, so a value moves
     * between the two only by conversion.
     */
    public Integer regionCode;
    public Long userId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
