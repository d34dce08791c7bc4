/*
 * Narrows a contract listing by community, individual customer id, category, status and namespace,
 * along with a contactToken string. Fields are public, and their getters and setters pass values
 * straight through.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListIndividualCustomerContractsCommand {

    public Long communityId;
    
    public Long individualCustomerId;

    public Long categoryId;
    
    /**
     * contactToken is the only String here; it is kept exactly as set, so empty and null stay
     * different values.
     */
    public String contactToken;
    
    public Byte status;
    
    public Integer namespaceId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Long getIndividualCustomerId() {
        return individualCustomerId;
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

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setIndividualCustomerId(Long individualCustomerId) {
        this.individualCustomerId = individualCustomerId;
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
