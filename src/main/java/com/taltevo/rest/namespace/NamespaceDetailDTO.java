/*
 * Data holder with one string field, printed through StringHelper.toJsonString.
 */
package com.taltevo.rest.namespace;

import com.taltevo.util.StringHelper;

/**
 * Details of a namespace: the kind of communities it holds (a NamespaceCommunityType code).
 */
public class NamespaceDetailDTO {

    /**
     * Kept as a string. NamespaceCommunityType.fromCode gives null for an unmatched value, so
     * callers converting it must handle null.
     */
    public String communityType;

    public String getCommunityType() {
        return communityType;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
