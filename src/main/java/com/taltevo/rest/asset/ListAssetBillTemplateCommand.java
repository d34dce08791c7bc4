/*
 * Request that names an owner and a target, each by a type string and a Long id, with all four
 * marked @NotNull; the constraints take effect only when a Bean Validation validator checks the
 * object, because the setters accept null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListAssetBillTemplateCommand {
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    @NotNull
    public String targetType;
    @NotNull
    public Long targetId;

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

    /**
     * Delegates to StringHelper.toJsonString, so the string form is JSON of this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
