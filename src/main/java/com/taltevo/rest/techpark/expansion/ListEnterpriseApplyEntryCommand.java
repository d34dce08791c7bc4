/*
 * Carries the filters of a paged listing request as five nullable wrapper fields, each with a
 * plain getter and setter and no checks; toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Paged list of the showing requests a lease issuer received.
 */
public class ListEnterpriseApplyEntryCommand {
    /**
     * Public like the other fields, so it can be set directly or through setPageAnchor; both write
     * the same field, and null stays possible since it is a Long wrapper.
     */
    public Long pageAnchor;
    public Integer namespaceId;
    public Long communityId;
    public Long leaseIssuerId;
    public Long categoryId;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getLeaseIssuerId() {
        return leaseIssuerId;
    }

    public void setLeaseIssuerId(Long leaseIssuerId) {
        this.leaseIssuerId = leaseIssuerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
