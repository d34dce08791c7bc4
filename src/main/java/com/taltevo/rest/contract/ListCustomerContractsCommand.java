/*
 * Holds the filters for listing contracts: community, a targetType and targetId pair, category,
 * customer name, status and namespace, plus an adminFlag. Fields are public and mirrored by
 * getters and setters that do no checks.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListCustomerContractsCommand {

    public Long communityId;
    
    /**
     * targetType and targetId are separate nullable fields, so nothing here keeps them both set or
     * both null.
     */
    public Byte targetType;

    public Long targetId;

    public Long categoryId;
    
    public String customerName;
    
    public Byte status;

    /**
     * adminFlag is the only field with a default: a new instance starts at 0, but
     * setAdminFlag(null) or a binder supplying null replaces it with null.
     */
    public Byte adminFlag = 0;
    
    public Integer namespaceId;
    
    public Byte getAdminFlag() {
        return adminFlag;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public void setAdminFlag(Byte adminFlag) {
        this.adminFlag = adminFlag;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
