/*
 * Request bean for creating several service module apps in one call, carrying the list of entries
 * alongside one shared namespaceId and versionId.
 */
package com.taltevo.rest.portal;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchCreateServiceModuleAppCommand {

	/**
	 * Java erases generic element types at runtime, so the annotation names CreateServiceModuleApp
	 * explicitly as the list's element class.
	 */
	@ItemType(CreateServiceModuleApp.class)
	public List<CreateServiceModuleApp> moduleApps;

	public Integer namespaceId;

	public Long versionId;

	public List<CreateServiceModuleApp> getModuleApps() {
		return moduleApps;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getVersionId() {
		return versionId;
	}

	public void setModuleApps(List<CreateServiceModuleApp> moduleApps) {
		this.moduleApps = moduleApps;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setVersionId(Long versionId) {
		this.versionId = versionId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
