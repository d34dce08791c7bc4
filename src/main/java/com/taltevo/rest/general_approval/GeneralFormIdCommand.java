/*
 * Request command that names a form by its origin id and, optionally, a module type. The
 * one-argument constructor fills only the origin id, so moduleType stays null until setModuleType
 * is called.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

public class GeneralFormIdCommand {

	public Long formOriginId;
	/**
	 * {@link com.taltevo.rest.general_approval.GeneralFormModuleType}
	 */
	public String moduleType;

	public GeneralFormIdCommand() {
	}

	public GeneralFormIdCommand(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
