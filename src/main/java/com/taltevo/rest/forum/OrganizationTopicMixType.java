/*
 * Names the scopes for mixing topics into an organization view: the topics of all child companies,
 * or all topics from the same community. Each scope is keyed by a lowercase string code.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 * <li>CHILDREN_ALL : children_all(所有子公司帖子)</li>
 * <li>COMMUNITY_ALL : community_all(所有同小区帖子)</li>
 * </ul>
 */
public enum OrganizationTopicMixType {
    CHILDREN_ALL("children_all"), COMMUNITY_ALL("community_all");

    public String code;

    private OrganizationTopicMixType(String code) {
        this.code = code;
    }

    public String getCode(){
        return code;
    }

    /**
     * Compares against each code case-sensitively; null or an unknown string returns null.
     */
    public static OrganizationTopicMixType fromCode(String code) {
        if (null != code) {
            for (OrganizationTopicMixType r : OrganizationTopicMixType.values()) {
                if (code.equals(r.code)) {
                    return r;
                }
            }
        }
        return null;
    }
}
