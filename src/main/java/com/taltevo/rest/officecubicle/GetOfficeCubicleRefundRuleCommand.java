/*
 * Holds the lookup keys for a refund rule request: the orderId, the spaceId, the owner scope given
 * by ownerType and ownerId, and namespaceId. All fields are public, unvalidated and may be null;
 * each has a matching getter and setter.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class GetOfficeCubicleRefundRuleCommand {

    public Long orderId;

    public Long spaceId;

    public Long ownerId;

    public String ownerType;

    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSpaceId() {
        return spaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSpaceId(Long spaceId) {
        this.spaceId = spaceId;
    }

    @Override
    public String toString() {
        // JSON form built by StringHelper, used whenever the command is printed or concatenated
        // into a string.
        return StringHelper.toJsonString(this);
    }
}
