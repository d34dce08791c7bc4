/*
 * Carries the filters and paging values for listing punch rule groups: owner id and type are
 * required, while group name, department, user name, offset and page size are optional and stay
 * null when absent.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>groupName: 规则组名</li>
 * <li>deptId: 部门id</li>
 * <li>ownerId: 公司 id</li>
 * <li>ownerType: 公司</li>
 * <li>pageOffset: 当前页</li>
 * <li>pageSize: 每页条数</li>
 * </ul>
 */
public class ListPunchGroupsCommand {
	public String groupName;
	public Long deptId;
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	public Integer pageOffset;
	public Integer pageSize;
	public String userName;

	public Long getDeptId() {
		return deptId;
	}

	public String getGroupName() {
		return groupName;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Integer getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getUserName() {
		return userName;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageOffset(Integer pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	/**
	 * Renders the command as JSON through StringHelper instead of the default identity form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	
}
