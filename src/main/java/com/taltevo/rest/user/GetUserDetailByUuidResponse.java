/*
 * Holds the same profile fields as GetUserByUuidResponse, nickname, uuid, mobile, Byte gender and
 * avatar URL, plus a UserServiceAddressDTO address from the openapi package, all public with plain
 * accessors.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.openapi.UserServiceAddressDTO;

public class GetUserDetailByUuidResponse {
    
    public String nickName;
    public String uuid;
    public String mobile;
    public Byte gender;
    public String avatarUrl;
    /**
     * The address is held as a single object reference; the setter assigns it, so the caller and
     * this record share the same instance.
     */
    public UserServiceAddressDTO address;

    public UserServiceAddressDTO getAddress() {
        return address;
    }

    public void setAddress(UserServiceAddressDTO address) {
        this.address = address;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
