/*
 * Gathers the inputs for creating a banner: namespace, name, poster path, target type, scope list
 * and optional action, routing and display settings. Five fields carry @NotNull, which is enforced
 * only when a Bean Validation validator checks the object. Nothing else here checks values. All
 * other fields are wrapper or reference types that may stay null. toString renders the whole
 * command through StringHelper for readable output.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateBannerCommand {

    @NotNull
    public Integer namespaceId;

    @NotNull
    public String name;

    @NotNull
    public String posterPath;

    @NotNull
    public String targetType;

    /**
     * Byte rather than byte lets an unset action type stay null instead of defaulting to 0.
     * jumpSetting and listDetail follow the same pattern.
     */
    public Byte actionType;

    public String actionData;

    /**
     * Must be non-null under validation. A list with zero entries, or with duplicate or null
     * elements, is not rejected here.
     */
    @NotNull
    public List<Long> scopes;

    public Long categoryId;

    public String targetData;

    public String detailToken;

    public String routerType;

    public Byte jumpSetting;

    public Byte listDetail;

    public CreateBannerCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Byte getActionType() {
        return actionType;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public String getActionData() {
        return actionData;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public List<Long> getScopes() {
        return scopes;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are visible through
     * getScopes.
     */
    public void setScopes(List<Long> scopes) {
        this.scopes = scopes;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTargetData() {
        return targetData;
    }

    public void setTargetData(String targetData) {
        this.targetData = targetData;
    }

    public String getDetailToken() {
        return detailToken;
    }

    public void setDetailToken(String detailToken) {
        this.detailToken = detailToken;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public Byte getJumpSetting() {
        return jumpSetting;
    }

    public void setJumpSetting(Byte jumpSetting) {
        this.jumpSetting = jumpSetting;
    }

    public Byte getListDetail() {
        return listDetail;
    }

    public void setListDetail(Byte listDetail) {
        this.listDetail = listDetail;
    }

    /**
     * Uses StringHelper.toJsonString, so logging a command prints its field values rather than an
     * identity hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
