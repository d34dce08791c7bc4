/*
 * Request to assign a service module to an owner space, carrying the owner, the apps granted, the
 * projects managed and the targets. All but id carry @NotNull, and the three lists also carry
 * @Valid, so validation checks both their presence and each element. toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>ownerId: 所属公司域空间id</li>
 * <li>ownerType: 所属公司域空间类型</li>
 * <li>apps: 授权应用列表</li>
 * <li>projects: 管理项目列表</li>
 * <li>targets: 管理目标列表</li>
 * </ul>
 *
 */
public class AssignmentServiceModuleCommand {

	public Long id;
	
	@NotNull
	public Long ownerId;

	@NotNull
	public String ownerType;

	@ItemType(AssignmentModuleApp.class)
	@NotNull
	@Valid
	public List<AssignmentModuleApp> apps;
	
	@ItemType(Project.class)
	@NotNull
	@Valid
	public List<Project> projects;
	
	@ItemType(AssignmentTarget.class)
	@NotNull
	@Valid
	public List<AssignmentTarget> targets;
	
	public List<AssignmentModuleApp> getApps() {
		return apps;
	}

	public Long getId() {
		return id;
	}


	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public List<Project> getProjects() {
		return projects;
	}

	public List<AssignmentTarget> getTargets() {
		return targets;
	}
	
	public void setApps(List<AssignmentModuleApp> apps) {
		this.apps = apps;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}

	public void setTargets(List<AssignmentTarget> targets) {
		this.targets = targets;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
