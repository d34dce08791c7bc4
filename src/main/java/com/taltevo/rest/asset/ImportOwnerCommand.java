/*
 * Names an owner and a target for an import, each as a type string plus a Long id; all four fields
 * carry @NotNull, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ImportOwnerCommand {
    @NotNull
    public Long ownerId;
    /**
     * 业务类型
     */
    @NotNull
    public String ownerType;
    /**
     * 业务id
     */
    @NotNull
    public Long targetId;
    /**
     * 业务类型
     */
    @NotNull
    public String targetType;

    public ImportOwnerCommand() {
    }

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
