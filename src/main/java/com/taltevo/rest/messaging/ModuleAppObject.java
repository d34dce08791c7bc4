/*
 * Names one module app by its app id and module id, both nullable Longs, for use as an element of
 * BadgeCounterCommand.moduleAppObjectList.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class ModuleAppObject {

    public Long appId;

    public Long moduleId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
