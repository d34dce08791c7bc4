/*
 * Holds the input for looking up print orders, scoped by namespace and owner, with an optional
 * order number. Each field is public and has a getter and setter. toString renders the object as
 * JSON through StringHelper.
 */
package com.taltevo.rest.print;

import com.taltevo.util.StringHelper;

public class GetPrintOrdersCommand {
    public Integer namespaceId;
    
    /**
     * This is a boxed Long, so a request can leave orderNo as null. No range or format check is
     * made in this class.
     */
    public Long    orderNo;
    
    public Long ownerId;
    
    public String ownerType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString(){
     return StringHelper.toJsonString(this);
    }
}
