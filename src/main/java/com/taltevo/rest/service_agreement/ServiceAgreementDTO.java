/*
 * Holds one service agreement record: its content text, an Integer id, and app, namespace and
 * project identifiers. GetServiceAgreementRestResponse and the admin get response both carry this
 * same type.
 */
package com.taltevo.rest.service_agreement;

public class ServiceAgreementDTO {

	public String agreementContent;

	public Long appId;

	/**
	 * id is an Integer while appId and projectId are Long, so code moving values between these
	 * fields must respect the narrower Integer range.
	 */
	public Integer id;

	public Integer namespaceId;

	public Long projectId;

	public String getAgreementContent() {
		return this.agreementContent;
	}

	public Long getAppId() {
		return this.appId;
	}

	public Integer getId() {
		return this.id;
	}

	public Integer getNamespaceId() {
		return this.namespaceId;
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

	public void setId(Integer id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
}
