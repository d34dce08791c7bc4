/*
 * Describes a form by its origin id, form version, module version and name. It has plain accessors
 * and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowFormDTO {
	public Long formOriginId;
    /**
     * The form version is a number while moduleVersion is a string, so the two cannot be compared
     * or swapped directly.
     */
    public Long formVersion;
    public String moduleVersion;
    public String name;

    public FlowFormDTO() {
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public String getName() {
        return name;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
