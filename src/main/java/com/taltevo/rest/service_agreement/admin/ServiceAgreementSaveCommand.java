/*
 * Carries agreementContent plus the app, namespace and project identifiers for a save, matching
 * ServiceAgreementDTO minus its id. All fields are nullable and unchecked here.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.util.StringHelper;

public class ServiceAgreementSaveCommand {

	/**
	 * Plain String content. An empty or null value passes unchanged, because no setter or
	 * annotation validates it.
	 */
	public String agreementContent;

	public Long appId;

	public Integer namespaceId;

	public Long projectId;

	public String getAgreementContent() {
		return this.agreementContent;
	}

	public Long getAppId() {
		return this.appId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setAgreementContent(String agreementContent) {
		this.agreementContent = agreementContent;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	@Override
	public String toString() {
		// Produces its text through StringHelper.toJsonString on this object.
		return StringHelper.toJsonString(this);
	}
}
