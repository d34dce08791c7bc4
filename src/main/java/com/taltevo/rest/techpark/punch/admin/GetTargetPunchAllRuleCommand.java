/*
 * Describes a rule lookup by a required owner id and type plus an optional target id and type.
 * toString produces JSON through StringHelper.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetTargetPunchAllRuleCommand {
    @NotNull
    public Long ownerId;

    @NotNull
    public String ownerType;

    /**
     * targetId and targetType carry no constraint, so callers may leave both null.
     */
    public Long targetId;

    public String targetType;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
