/*
 * Carries nickName, avatarUri, avatarUrl and gender; each field is public and has its own getter
 * and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Updates the signed-in user's nick name, avatar and gender.
 */
public class SetUserInfoCommand {

    public String nickName;
    /**
     * avatarUri and avatarUrl are independent, so setting one leaves the other as it was.
     */
    public String avatarUri;
    public String avatarUrl;
    /**
     * Boxed Byte, so gender may be null as well as a number; unboxing null to byte throws
     * NullPointerException.
     */
    public Byte gender;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
