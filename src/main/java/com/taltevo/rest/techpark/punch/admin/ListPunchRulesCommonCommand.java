/*
 * Holds the shared query for listing punch rules: owner id and type are required, while target id
 * and type, pageAnchor and pageSize are optional boxed values that stay null when not sent.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * 
 * <ul>
 * <li>targetId: 部门或个人的id</li>
 * <li>targetType: 部门或个人的类型</li>
 * <li>ownerId:            公司</li>
 * <li>ownerType: 公司</li>
 * <li>pageAnchor: 分页锚点</li>
 * <li>pageSize: 每页数量</li>
 * </ul>
 */
public class ListPunchRulesCommonCommand {
	public Long targetId;
	public String targetType;
	@NotNull
	public Long ownerId;
	@NotNull
	public String ownerType;
	public Long pageAnchor;
	public Integer pageSize;
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public Long getTargetId() {
		return targetId;
	}
	public String getTargetType() {
		return targetType;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
	/**
	 * Prints the command as JSON through StringHelper.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
