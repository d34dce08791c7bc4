/*
 * Carries the identifier to sign up, together with its type, the ifExistsThenOverride value,
 * channel_id, namespaceId and regionCode.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Starts a sign-up for an identifier; the reply is the sign-up token.
 */
public class SignupCommandByAppKey {

    public String type;
    public String userIdentifier;
    /**
     * Held as an Integer, not a Boolean, so it takes any number or null; this class puts no limit
     * on it.
     */
    public Integer ifExistsThenOverride;
    /**
     * The field and getChannel_id and setChannel_id all use this snake_case name as it stands. Any
     * name read off the field or accessors by reflection follows it, so renaming one without the
     * others breaks the match.
     */
    public Long channel_id;
    public Integer namespaceId;
    public Integer regionCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getIfExistsThenOverride() {
        return ifExistsThenOverride;
    }

    public void setIfExistsThenOverride(Integer ifExistsThenOverride) {
        this.ifExistsThenOverride = ifExistsThenOverride;
    }

    public Long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(Long channel_id) {
        this.channel_id = channel_id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
