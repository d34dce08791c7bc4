/*
 * Request that holds a community id, a search keyword and an optional organization type code. All
 * three are public with getters and setters.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Searches the enterprises of a community by name, optionally of one organization type.
 */
public class SearchEnterprisesCommand {

    public Long communityId;
    /**
     * The keyword is stored unchanged. Trimming and case handling are not done here.
     */
    public String keyword;
    /**
     * This is a String code, like EnterpriseDTO.organizationType, so values can be compared with
     * plain String equality.
     */
    public String organizationType;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
