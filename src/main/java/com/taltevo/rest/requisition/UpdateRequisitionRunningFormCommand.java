/*
 * Names a form by origin id and version, together with a namespace and a source id, as the input
 * for updating a running form. All four fields are nullable, and toString prints them as JSON
 * through StringHelper.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

public class UpdateRequisitionRunningFormCommand {
	/**
	 * Origin id and version are held as separate nullable Longs, and nothing here enforces that
	 * both are set together.
	 */
	public Long formOriginId;
    public Long formVersion;
    public Integer namespaceId;
    public Long sourceId;

	public UpdateRequisitionRunningFormCommand() {
	}

	public Long getFormOriginId() {
		return formOriginId;
	}

	public Long getFormVersion() {
		return formVersion;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setFormOriginId(Long formOriginId) {
		this.formOriginId = formOriginId;
	}

	public void setFormVersion(Long formVersion) {
		this.formVersion = formVersion;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
