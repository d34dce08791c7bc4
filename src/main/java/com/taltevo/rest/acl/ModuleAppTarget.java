/*
 * Names one authorization target as a module id plus an app id, with a byte flag alongside. All
 * three are nullable wrappers, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class ModuleAppTarget {
    /**
     * Byte wrapper, so a missing flag is null rather than 0, and this class does not check which
     * values are allowed.
     */
    public Byte authorizationAppFlag;
    public Long moduleId;
    public Long appId;

    public Long getAppId() {
        return appId;
    }

    public Byte getAuthorizationAppFlag() {
        return authorizationAppFlag;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAuthorizationAppFlag(Byte authorizationAppFlag) {
        this.authorizationAppFlag = authorizationAppFlag;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
