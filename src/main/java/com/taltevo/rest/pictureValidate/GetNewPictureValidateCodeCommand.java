/*
 * Request holding the phone identifier and its region code, both nullable; toString renders them
 * as JSON through StringHelper.
 */
package com.taltevo.rest.pictureValidate;

import com.taltevo.util.StringHelper;

/**
 * Asks for a new picture code for the phone number that will receive a verification code.
 */
public class GetNewPictureValidateCodeCommand {

    /**
     * The recipient's phone number, kept as a string.
     */
    public String identifier;
    /**
     * Region code paired with identifier, as an Integer that is null when not sent.
     */
    public Integer regionCode;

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
