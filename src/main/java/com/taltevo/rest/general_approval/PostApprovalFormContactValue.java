/*
 * Contact field value for an approval form: the enterprise id and name, the contact name and
 * number, and the addresses kept both as text and as ids. Most fields have a getter and a setter,
 * but enterpriseId can only be written through a method. toString renders JSON via StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Value of a contact field of an approval form.
 */
public class PostApprovalFormContactValue {

    /**
     * Only written through a method, so read it through the public field.
     */
    public Long enterpriseId;
    public String enterpriseName;
    public String contactName;
    public String contactNumber;
    /**
     * Held apart from addressIds; nothing here ties their lengths or order together, so do not
     * assume that index i of one matches index i of the other.
     */
    public List<String> addresses;
    public List<Long> addressIds;

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
