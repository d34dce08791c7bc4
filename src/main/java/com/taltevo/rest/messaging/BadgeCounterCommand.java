/*
 * Request holding a user id, several scope ids (namespace, community, family, organization,
 * group), an identify token and a list of module apps. Every field is public with a matching
 * getter and setter over the same value, so setting a field directly or through its setter has the
 * same effect. toString renders the whole command through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class BadgeCounterCommand {

    /**
     * The ids are boxed Longs, so any of them may be null when a caller leaves it unset, and
     * nothing here checks them.
     */
    public Long userId;

    public Long namespaceId;

    public Long communityId;

    public Long familyId;

    public Long organizationId;

    public Long groupId;

    /**
     * The token is kept as an opaque string; nothing here parses or checks it.
     */
    public String identifyToken;

    @ItemType(ModuleAppObject.class)
    public List<ModuleAppObject> moduleAppObjectList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public List<ModuleAppObject> getModuleAppObjectList() {
        return moduleAppObjectList;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through.
     */
    public void setModuleAppObjectList(List<ModuleAppObject> moduleAppObjectList) {
        this.moduleAppObjectList = moduleAppObjectList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
