/*
 * Carries the query for listing punch points: owner id and type are required, while target id and
 * type, pageAnchor and pageSize are optional boxed values that stay null when not sent.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>targetId: 组/人 id</li>
 * <li>targetType: 组/人</li>
 * <li>ownerId: 公司或相当的概念 id</li>
 * <li>ownerType: 公司或相当的概念</li>
 * <li>pageAnchor: 分页锚点</li>
 * <li>pageSize: 每页数量</li>
 * </ul>
 */
public class ListPunchPointsCommand {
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
	 * Renders the command as JSON through StringHelper instead of the default identity form.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
