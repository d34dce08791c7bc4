/*
 * Carries the preview images for one resource, placed by three pairs of a type string plus a
 * numeric id: the owner, the resource type and the source. Two images are held, one for the idle
 * state and one for the using state, and each comes as both a uri and a url field. Nothing here
 * derives a url from its uri or checks that the pairs agree, so each value must be set on its own.
 * The text form comes from StringHelper.toJsonString applied to the whole object.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.util.StringHelper;

public class ResourcePreviewImageDTO {
    public String ownerType;
    public Long ownerId;
    public String resourceType;
    public Long resourceTypeId;
    public String sourceType;
    public Long sourceId;
    public String previewIdleImageUri;
    public String previewIdleImageUrl;
    public String previewUsingImageUri;
    public String previewUsingImageUrl;

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPreviewIdleImageUri() {
        return previewIdleImageUri;
    }

    public String getPreviewIdleImageUrl() {
        return previewIdleImageUrl;
    }

    public String getPreviewUsingImageUri() {
        return previewUsingImageUri;
    }

    public String getPreviewUsingImageUrl() {
        return previewUsingImageUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Only the uri changes here; previewIdleImageUrl keeps its previous value until its own setter
     * or field is written.
     */
    public void setPreviewIdleImageUri(String previewIdleImageUri) {
        this.previewIdleImageUri = previewIdleImageUri;
    }

    public void setPreviewIdleImageUrl(String previewIdleImageUrl) {
        this.previewIdleImageUrl = previewIdleImageUrl;
    }

    public void setPreviewUsingImageUri(String previewUsingImageUri) {
        this.previewUsingImageUri = previewUsingImageUri;
    }

    public void setPreviewUsingImageUrl(String previewUsingImageUrl) {
        this.previewUsingImageUrl = previewUsingImageUrl;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        // Delegates the text form to StringHelper.toJsonString with this object, so no
        // hand-written field list is kept here to update.
        return StringHelper.toJsonString(this);
    }
}
