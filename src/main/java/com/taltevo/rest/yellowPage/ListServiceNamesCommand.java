/*
 * Request for the service names under one service alliance app, scoped by type, location, category
 * and the acting admin's company and project. appId, currentPMId and currentProjectId carry
 * javax.validation @NotNull, which only takes effect when bean validation runs on this object. The
 * other filters may be null.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListServiceNamesCommand {

    //服务联盟类型
    public Long type;

    //服务联盟地点id
    public Long ownerId;

    //服务联盟APPID
    @NotNull
    public Long appId;

    //服务联盟分类id
    public Long categoryId;

    //当前管理员所在公司id
    @NotNull
    public Long currentPMId;

    //当前管理员所在项目id
    @NotNull
    public Long currentProjectId;

    /**
     * Getters and setters pass values through unchanged. The constraints sit on the fields, so a
     * setter accepts null and the failure appears only at validation.
     */
    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getType() {
        return type;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
