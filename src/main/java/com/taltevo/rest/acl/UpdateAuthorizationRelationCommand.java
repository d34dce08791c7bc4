/*
 * Carries one request to update authorization relations: the owner given by type and id, an
 * optional record id and app id, two flag bytes, and lists of projects, privilege ids,
 * organization targets, custom data and assignment targets. Bean Validation checks only that the
 * owner fields are present and, through @Valid, cascades into each assignment target; the other
 * lists are taken as they arrive. Each list field is tagged with its element class by @ItemType.
 */
package com.taltevo.rest.acl;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.module.AssignmentCustomizeData;
import com.taltevo.rest.module.AssignmentTarget;
import com.taltevo.rest.module.ControlTarget;
import com.taltevo.rest.module.Project;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class UpdateAuthorizationRelationCommand {
    
    /**
     * Has no constraint, so it may be null.
     */
    public Long id;
    
    @NotNull
    public String ownerType;
    
    @NotNull
    public Long ownerId;
    
    /**
     * Boxed flags keep null apart from 0, and nothing here limits them to particular values.
     */
    public Byte allFlag;
    
    public Long appId;
    
    public Byte allProjectFlag;
    @ItemType(Project.class)
    public List<Project> projects;
    
    @ItemType(Long.class)
    public List<Long> privilegeIds;
    
    @ItemType(ControlTarget.class)
    public List<ControlTarget> orgs;
    
    @ItemType(AssignmentCustomizeData.class)
    public List<AssignmentCustomizeData> customizeDatum;
    
    @ItemType(AssignmentTarget.class)
    @Valid
    public List<AssignmentTarget> targets;
    
    /**
     * Leaves every field null until it is set.
     */
    public UpdateAuthorizationRelationCommand() {
        
    }
    
    public Byte getAllFlag() {
        return allFlag;
    }

    public Long getAppId() {
        return appId;
    }

    public Byte getAllProjectFlag() {
        return allProjectFlag;
    }

    public List<Project> getProjects() {
        return projects;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public List<ControlTarget> getOrgs() {
        return orgs;
    }

    public List<AssignmentCustomizeData> getCustomizeDatum() {
        return customizeDatum;
    }

    public void setAllFlag(Byte allFlag) {
        this.allFlag = allFlag;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAllProjectFlag(Byte allProjectFlag) {
        this.allProjectFlag = allProjectFlag;
    }

    public void setProjects(List<Project> projects) {
        this.projects = projects;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    public void setOrgs(List<ControlTarget> orgs) {
        this.orgs = orgs;
    }

    public void setCustomizeDatum(List<AssignmentCustomizeData> customizeDatum) {
        this.customizeDatum = customizeDatum;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getId() {
        return id;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<AssignmentTarget> getTargets() {
        return targets;
    }

    public void setTargets(List<AssignmentTarget> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
