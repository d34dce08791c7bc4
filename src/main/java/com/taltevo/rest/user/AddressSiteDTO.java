/*
 * Plain bean of three public strings with getters and setters; AddressUserDTO holds a list of
 * these, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * A site of a company address: its name, community and whole address.
 */
public class AddressSiteDTO {

    public String name;
    public String communityName;
    /**
     * Stored apart from name and communityName; no code here composes it from them, so each must
     * be set on its own.
     */
    public String wholeAddressName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getWholeAddressName() {
        return wholeAddressName;
    }

    public void setWholeAddressName(String wholeAddressName) {
        this.wholeAddressName = wholeAddressName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
