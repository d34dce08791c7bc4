/*
 * Bundles filter values for a query about stored objects: namespace, service type and id, owner
 * type and id, object id, creator uid and a page size. Every field is a nullable boxed number or
 * String with a public getter and setter, and toString serializes the whole query to JSON through
 * StringHelper.
 */
package com.taltevo.rest.objectstorage;

import com.taltevo.util.StringHelper;

public class OsObjectDownloadLogQuery {
    public Integer namespaceId;
    /**
     * serviceType pairs with serviceId, and ownerType pairs with ownerId, each giving a type
     * string alongside a numeric id.
     */
    public String serviceType;
    public Long serviceId;
    public String ownerType;
    public Long ownerId;
    public Long objectId;
    public Long creatorUid;
    /**
     * pageSize is the only paging value carried; the class holds no offset or cursor, and a null
     * pageSize leaves the size unset.
     */
    public Integer pageSize;

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getObjectId() {
        return objectId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * JSON rendering via StringHelper makes the query readable when it is logged.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
