/*
 * Bundles an enterprise id, a namespace id and a phone number into one request object. Every field
 * is a nullable wrapper or String, and nothing here validates them.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class VerifyPersonnelByPhoneCommand {

    private Long enterpriseId;
    private Integer namespaceId;
    /**
     * Kept as a String, so leading zeros and a plus sign survive unchanged.
     */
    private String phone;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
