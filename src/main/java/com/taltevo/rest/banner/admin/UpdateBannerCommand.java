/*
 * Gathers the inputs for editing an existing banner. It differs from the create command by
 * requiring an id and by having no namespace, scope or category fields. The id, name, posterPath
 * and targetType fields carry @NotNull, which takes effect only when a Bean Validation validator
 * runs. The remaining action, routing and display fields are optional wrappers that may be null.
 * Its toString uses the same StringHelper JSON rendering as the other commands.
 */
package com.taltevo.rest.banner.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateBannerCommand {

    @NotNull
    public Long id;

    @NotNull
    public String name;

    @NotNull
    public String posterPath;

    @NotNull
    public String targetType;

    /**
     * A Byte wrapper, so an omitted action type stays null rather than becoming 0. jumpSetting and
     * listDetail behave the same way.
     */
    public Byte actionType;

    public String actionData;

    public String targetData;

    public String detailToken;

    public String routerType;

    public Byte jumpSetting;

    public Byte listDetail;

    public UpdateBannerCommand() {
    }

    public String getActionData() {
        return actionData;
    }

    public Byte getActionType() {
        return actionType;
    }

    public String getDetailToken() {
        return detailToken;
    }

    public Long getId() {
        return id;
    }

    public Byte getJumpSetting() {
        return jumpSetting;
    }

    public Byte getListDetail() {
        return listDetail;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getRouterType() {
        return routerType;
    }

    public String getTargetData() {
        return targetData;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public void setDetailToken(String detailToken) {
        this.detailToken = detailToken;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJumpSetting(Byte jumpSetting) {
        this.jumpSetting = jumpSetting;
    }

    public void setListDetail(Byte listDetail) {
        this.listDetail = listDetail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public void setTargetData(String targetData) {
        this.targetData = targetData;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Renders the command through StringHelper.toJsonString for logging.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
