/*
 * Flat user profile record of nickname, uuid, mobile, a Byte gender and an avatar URL, exposed as
 * public fields with plain getters and setters and no custom toString.
 */
package com.taltevo.rest.user;

public class GetUserByUuidResponse {
    
    public String nickName;
    public String uuid;
    public String mobile;
    /**
     * Gender is a boxed Byte, so it can be null; this class does not define which byte values are
     * valid.
     */
    public Byte gender;
    public String avatarUrl;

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
