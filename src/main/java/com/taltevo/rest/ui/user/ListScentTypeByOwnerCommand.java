/*
 * Request keyed by a required community id, with an optional owner id and owner type string.
 */
package com.taltevo.rest.ui.user;

import javax.validation.constraints.NotNull;

public class ListScentTypeByOwnerCommand {

    /**
     * Validation rejects a null communityId when the command is validated; ownerId and ownerType
     * have no such check and may be null.
     */
    @NotNull
    public Long communityId;

    public Long ownerId;

    public String ownerType;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
