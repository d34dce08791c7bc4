/*
 * Locates one repair task order by taskId, scoped by namespaceId and by an owner given as an id
 * plus a type string. These four keys have the same names and types as the first four fields of
 * CreateOrderDetailsCommand. toString renders the keys as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Asks for the order of a repair task.
 */
public class GetOrderDetailsCommand {

    public Long taskId;
    public Integer namespaceId;
    public Long ownerId;
    /**
     * Free text type; its accepted values are not checked here.
     */
    public String ownerType;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
