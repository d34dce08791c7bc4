/*
 * Holds one community as a Serializable bean that CommunityHelper stores as JSON in preferences
 * and builds from a CommunityInfoDTO in wrap. Unlike AddressModel, id and type are boxed and may
 * be null, while the apartment and site flags are primitive bytes that wrap fills with the FALSE
 * code when the DTO has none.
 */
package com.taltevo.android.modual.address.standard;

import com.taltevo.android.utils.Utils;

import java.io.Serializable;

public class CommunityModel implements Serializable{
    public static final long serialVersionUID = 4416785377839518168L;

    /**
     * May be null; CommunityHelper.getCommunityId returns it as is, and isCurrentCommunityValid
     * treats null as invalid.
     */
    public Long id;
    public String name;

    public String aliasName;

    public String backgroundImgUrl;

    public Byte type;

    /**
     * The full source DTO as JSON, written by CommunityHelper.wrap.
     */
    public String communityJson;

    public String capitalPinyin;

    public byte apartmentFlag;

    public byte siteFlag;



    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getCommunityJson() {
        return communityJson;
    }

    public void setCommunityJson(String communityJson) {
        this.communityJson = communityJson;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * Uses the alias first, and the name when Utils.isNullString flags the alias.
     */
    public String getDisplayName() {
        String result = getAliasName();
        if (Utils.isNullString(result)) {
            result = getName();
        }
        return result;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public byte getApartmentFlag() {
        return apartmentFlag;
    }

    public void setApartmentFlag(byte apartmentFlag) {
        this.apartmentFlag = apartmentFlag;
    }

    public byte getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(byte siteFlag) {
        this.siteFlag = siteFlag;
    }
}
