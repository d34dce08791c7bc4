/*
 * Request object for reordering the buildings of a community: a list of BuildingOrderDTO entries
 * plus the community, namespace and organization IDs. All fields are public and mutable, and the
 * getters and setters only read or assign them. Nothing is validated, so any field may be null.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>楼栋排序</p>
 * <ul>
 * <li>buildingOrders: 楼栋与排序数组,参考{@link com.taltevo.rest.community.BuildingOrderDTO}</li>
 * <li>communityId: 社区ID</li>
 * </ul>
 */
public class ChangeBuildingOrderCommand {
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show up here.
     */
    public List<BuildingOrderDTO> buildingOrders;
    public Long communityId;
    public Integer namespaceId;
    public Long organizationId;

    public ChangeBuildingOrderCommand() {
    }

    public List<BuildingOrderDTO> getBuildingOrders() {
        return buildingOrders;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setBuildingOrders(List<BuildingOrderDTO> buildingOrders) {
        this.buildingOrders = buildingOrders;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        // Passes the whole object to StringHelper.toJsonString, so every public field appears in
        // the text.
        return StringHelper.toJsonString(this);
    }
}
