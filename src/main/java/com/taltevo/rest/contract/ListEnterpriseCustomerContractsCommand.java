/*
 * Carries a community, an enterprise customer id, category, status and namespace for a contract
 * listing. Each value is a public nullable field, also exposed by a getter and setter that check
 * nothing.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListEnterpriseCustomerContractsCommand {

    public Long communityId;
    
    public Long enterpriseCustomerId;

    public Long categoryId;
    
    /**
     * status is a boxed Byte, so a null status is distinct from a zero code, and no default
     * applies.
     */
    public Byte status;
    
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getEnterpriseCustomerId() {
        return enterpriseCustomerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setEnterpriseCustomerId(Long enterpriseCustomerId) {
        this.enterpriseCustomerId = enterpriseCustomerId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
