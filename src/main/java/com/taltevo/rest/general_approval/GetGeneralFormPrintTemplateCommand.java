/*
 * Request for a form's print template by its origin id, with an optional namespace id.
 */
package com.taltevo.rest.general_approval;

public class GetGeneralFormPrintTemplateCommand {

	public Long formOriginId;

	public Integer namespaceId;

	public GetGeneralFormPrintTemplateCommand() {
	}

	/**
	 * Only formOriginId is assigned here, so namespaceId stays null until setNamespaceId is
	 * called.
	 */
	public GetGeneralFormPrintTemplateCommand(Long formOriginId, Long id) {
		this.formOriginId = formOriginId;

	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

}
