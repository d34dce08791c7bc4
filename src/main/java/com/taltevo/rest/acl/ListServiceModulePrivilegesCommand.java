/*
 * Query inputs for listing service module privileges under an owner, along with module, app and
 * namespace ids and a list of byte type codes. Each field is a nullable wrapper, and the types
 * list can be null, empty or filled.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListServiceModulePrivilegesCommand {
    public Long ownerId;

    public String ownerType;

    public Long moduleId;

    public Integer namespaceId;

    /**
     * The annotation names Byte, the list's element type, because generic erasure leaves only a
     * raw List at runtime.
     */
    @ItemType(Byte.class)
    public List<Byte> types;

    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public List<Byte> getTypes() {
        return types;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Keeps the caller's list rather than a copy, so changes made after setting remain visible
     * through getTypes.
     */
    public void setTypes(List<Byte> types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
