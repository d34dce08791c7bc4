/*
 * Read-only holder of a community's identity and display data. Every field is public with a getter
 * only.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

/**
 * Community info as carried in REST payloads.
 */
public class CommunityInfoDTO {

    public Long id;
    public String aliasName;
    public String name;
    /**
     * This value can be passed to CommunityType.fromCode. That method turns 1 into COMMERCIAL and
     * 2 into RESIDENTIAL, and it turns any other byte, or null, into null.
     */
    public Byte communityType;
    public Byte apartmentFlag;
    public Byte siteFlag;
    public String capitalPinyin;

    public Long getId() {
        return id;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getName() {
        return name;
    }

    public Byte getCommunityType() {
        return communityType;
    }

    public Byte getApartmentFlag() {
        return apartmentFlag;
    }

    public Byte getSiteFlag() {
        return siteFlag;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
