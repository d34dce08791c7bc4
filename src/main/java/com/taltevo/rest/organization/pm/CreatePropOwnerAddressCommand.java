/*
 * Carries the input for linking a contact to an address: the contact's type, name and token, the
 * address id, and the organization and community ids. Every field is public and also has a getter
 * and setter over the same storage, so either route reads and writes the same value.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class CreatePropOwnerAddressCommand {
    // 联系人类型
    public Byte contactType;
    
    // 联系人名称
    public String contactName;
    
    // 客户号
    public String contactToken;
    
    // 客户关联的地址
    public Long addressId;

    /**
     * organizationId and communityId are boxed Longs with no validation annotation, so null means
     * the caller sent nothing and no check here stops it.
     */
    public Long organizationId;
    
    public Long communityId;

    public Long getAddressId() {
        return addressId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Byte getContactType() {
        return contactType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setContactType(Byte contactType) {
        this.contactType = contactType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    
    @Override
    public String toString() {
        // Passes the whole command to StringHelper.toJsonString instead of listing fields by hand.
        return StringHelper.toJsonString(this);
    }
}
