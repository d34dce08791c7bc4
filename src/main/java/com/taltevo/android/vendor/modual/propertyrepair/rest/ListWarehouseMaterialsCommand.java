/*
 * Request body for the warehouse material list. WarehouseAddFragment fills it from its arguments
 * and the request layer serializes it; toString prints its JSON form.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import com.taltevo.util.StringHelper;

/**
 * Asks for the materials in stock in the warehouses of an owner.
 */
public class ListWarehouseMaterialsCommand {

    /**
     * Boxed so that unset values stay null, although the pick screen always sets ownerId and
     * namespaceId from primitives, which are 0 when absent.
     */
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
