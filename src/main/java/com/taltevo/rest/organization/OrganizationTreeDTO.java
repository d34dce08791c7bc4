/*
 * Models a recursive tree of organizations, where each node holds a name, an id and a path plus a
 * list of child nodes of the same type. The @ItemType annotation names the list's element class,
 * which a generic List does not expose at runtime because of type erasure.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OrganizationTreeDTO {
    public String organizationName;

    @ItemType(OrganizationTreeDTO.class)
    public List<OrganizationTreeDTO> trees;

    public Long organizationId;

    public String path;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this node's
     * children.
     */
    public List<OrganizationTreeDTO> getTrees() {
        return trees;
    }

    public void setTrees(List<OrganizationTreeDTO> trees) {
        this.trees = trees;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
