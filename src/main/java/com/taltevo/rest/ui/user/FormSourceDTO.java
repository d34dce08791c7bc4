/*
 * Mutable bean pairing an owner, given by type and id, with a source, given by type and id; the
 * fields are public and also reached through matching getters and setters, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * An authentication form a user may apply with: its owner and its source.
 */
public class FormSourceDTO {

    /**
     * Types are free strings and ids are boxed Longs, so any of the four may be null until set.
     */
    public String ownerType;
    public Long ownerId;
    public String sourceType;
    public Long sourceId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
