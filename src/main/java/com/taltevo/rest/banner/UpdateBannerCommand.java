/*
 * Carries changes to an existing banner identified by id. id is the only field marked @NotNull, so
 * any other field may arrive as null. The scope comes as a separate type and id pair rather than a
 * BannerScope object. toString renders the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateBannerCommand {

    @NotNull
    public Long id;

    public String posterPath;

    /**
     * The boxed types here let an absent value stay null instead of defaulting to 0.
     */
    public Byte actionType;

    public String actionData;

    public Long startTime;

    public Long endTime;

    public Integer order;

    public Byte status;

    /**
     * scopeType and scopeId are independent fields; nothing in this class requires both to be set
     * together.
     */
    public String scopeType;

    public Long scopeId;

    public String getActionData() {
        return actionData;
    }

    public Byte getActionType() {
        return actionType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getOrder() {
        return order;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getScopeType() {
        return scopeType;
    }

    public Long getScopeId() {
        return scopeId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }

    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
