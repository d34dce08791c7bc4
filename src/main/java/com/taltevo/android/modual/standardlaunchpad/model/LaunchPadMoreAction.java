/*
 * Plain holder for the identifiers, handler type, router and access-control type of a launchpad
 * "more" action, with getters and setters and no logic. Every field is a boxed type, so null means
 * the value was never set.
 */
package com.taltevo.android.modual.standardlaunchpad.model;

public class LaunchPadMoreAction {
    //* 应用实例ID */
    public Long appId;
    //* 应用ID */
    public Long moduleId;
    /**
     * Boxed, unlike the counterpart fields in LaunchPadApp, so it can be absent.
     */
    public Byte clientHandlerType;
    public String router;
    //ACL
    public Byte accessControlType;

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

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public Byte getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }
}
