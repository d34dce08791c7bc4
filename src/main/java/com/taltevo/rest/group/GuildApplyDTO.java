/*
 * Guild application details: applicant name, organization, avatar, contact phone and email,
 * registered capital, industry and group name. Every field is a String, so values like registered
 * capital arrive as text with no numeric parsing here. toString renders the bean as JSON via
 * StringHelper.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GuildApplyDTO {

    private String name;
    private String organizationName;
    private String avatarUrl;
    /**
     * No format check in this bean, and the same holds for email below.
     */
    private String phone;
    private String email;
    /**
     * Text, not a number; any numeric use needs parsing by the caller, which can fail on malformed
     * input.
     */
    private String registeredCapital;
    /**
     * Free text with no enum behind it in this package.
     */
    private String industryType;
    private String groupName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
