/*
 * Lookup key for the project ids an organization manages under one app, with an extra namespace
 * id. No field carries @NotNull, so any may arrive null; toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

/** 根据应用id和公司id 得到所管理的项目列表
 * <ul>
 * appId : 应用id
  * orgId : 公司id
 * </ul>
 */
public class ListProjectIdsByAppIdAndOrganizationIdCommand {
	public Long appId;
	public Long orgId;
	public Integer namespaceId;

	public Long getAppId() {
		return appId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
