/*
 * Groups four optional filter identifiers (address, category, community, namespace) into a mutable
 * request bean; each public field and its getter and setter use the same storage and accept null.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class ListApartmentContractsCommand {

    public Long addressId;

    public Long categoryId;
    
    public Long communityId;
    
    public Integer namespaceId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging the command shows what that helper
        // makes of its fields rather than the default Object identity string.
        return StringHelper.toJsonString(this);
    }
}
