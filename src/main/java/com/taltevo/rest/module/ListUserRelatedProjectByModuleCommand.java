/*
 * Request for the projects a user is authorized for within one app and module, scoped by owner and
 * organization. Six fields carry @NotNull, so validation rejects the command if any is missing.
 * communityFetchType is the only optional field. toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <p>查询某用户在某应用上的授权小区</p>
 * <ul>
 * <li>appId:应用id</li>
 * <li>ownerId:所属域空间的id</li>
 * <li>userId:用户id</li>
 * <li>organizationId:公司域空间id</li>
 * <li>ownerType:所属域空间类型</li>
 * <li> communityFetchType: 查询授权小区类型：SERVICE_MARKET(接待用户管理的授权小区),MANAGEMENT(物业人员管理的小区)</li>
 * <li>moduleId: moduleId: 查询某个模块的间的管理范围，如兴趣圈，物业人员对于论坛管理的小区范围有可能是不一样的</li>
 * </ul>
 *
 */
public class ListUserRelatedProjectByModuleCommand {

	@NotNull
	public Long appId;
	
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	
	@NotNull
	public Long userId;
	
	@NotNull
	public Long organizationId;
	
	public String communityFetchType;

	/**
	 * Required like the ids, so a request that names no module fails validation.
	 */
	@NotNull
	public Long moduleId;
	
	public Long getAppId() {
		return appId;
	}

	public String getCommunityFetchType() {
		return communityFetchType;
	}
	
	public Long getModuleId() {
		return moduleId;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}
	
	
	public Long getUserId() {
		return userId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityFetchType(String communityFetchType) {
		this.communityFetchType = communityFetchType;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
