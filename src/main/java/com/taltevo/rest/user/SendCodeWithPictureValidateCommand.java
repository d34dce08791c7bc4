/*
 * Carries the target identifier with regionCode and namespaceId, plus the pictureCode the user
 * typed. It has the ResendVerificationCodeByIdentifierCommand shape with namespaceId and
 * pictureCode added.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Sends a verification code to an identifier once the picture code is right.
 */
public class SendCodeWithPictureValidateCommand {

    public String identifier;
    public Integer regionCode;
    public Integer namespaceId;
    /**
     * Kept as a plain string; this class does not compare it with anything, so a wrong or empty
     * value passes through untouched.
     */
    public String pictureCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPictureCode() {
        return pictureCode;
    }

    public void setPictureCode(String pictureCode) {
        this.pictureCode = pictureCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
