/*
 * One approval entry: form id, form flag, owner id and type, display name, icon URL and attribute,
 * exposed only through getters.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * Enterprise approval as carried in REST payloads.
 */
public class EnterpriseApprovalDTO {

    public String approvalAttribute;
    public Long formId;
    /**
     * The flag arrives as a String. GeneralApprovalFormFlagType.fromCode turns it into an enum
     * constant, and returns null for any code that enum does not know.
     */
    public String formFlag;
    public Long id;
    public Long ownerId;
    public String approvalName;
    /**
     * The owner type is kept as a raw String alongside ownerId.
     */
    public String ownerType;
    public String iconUrl;

    public String getApprovalAttribute() {
        return approvalAttribute;
    }

    public Long getFormId() {
        return formId;
    }

    public String getFormFlag() {
        return formFlag;
    }

    public Long getId() {
        return id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
