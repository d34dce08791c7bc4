/*
 * Holds the keys for a bill-group-scoped query: a bill group id and an optional bill group name, a
 * community id, a namespace id and an owner type. Every field is boxed or a reference, so a value
 * the caller leaves out stays null.
 */
package com.taltevo.rest.asset;

public class FunctionDisableListCommand {
    public Long billGroupId;
    //可不传   传了此参数的话就看下这个账单组下是否有该参数
    public String billGroupName;
    public Long communityId;
    public Integer namespaceId;
    public String ownerType;

    /**
     * Nothing is required at construction, and no field is checked here; callers fill fields
     * through setters or directly.
     */
    public FunctionDisableListCommand() {
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    /**
     * Returns null when the optional name was not sent.
     */
    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
