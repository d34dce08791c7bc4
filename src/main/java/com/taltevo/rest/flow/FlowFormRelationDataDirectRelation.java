/*
 * Holds the target of a direct form relation: the form's origin id and version, a formRouter
 * string and the module version. It has plain accessors and a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowFormRelationDataDirectRelation {
	
    public Long formOriginId;
    public Long formVersion;
    /**
     * formRouter is the only field not also found in FlowFormDTO; the other three share their
     * names and types with that class.
     */
    public String formRouter;
    public String moduleVersion;

    public FlowFormRelationDataDirectRelation() {

    }
    public Long getFormOriginId() {
        return formOriginId;
    }

    public String getFormRouter() {
        return formRouter;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormRouter(String formRouter) {
        this.formRouter = formRouter;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setModuleVersion(String moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
