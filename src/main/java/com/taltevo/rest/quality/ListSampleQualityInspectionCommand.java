/*
 * Holds the request parameters for listing sample quality inspections: the required owner id and
 * type, optional paging, optional namespace and community scoping, and two sync-time markers. The
 * object only carries values; toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

import javax.validation.constraints.NotNull;

public class ListSampleQualityInspectionCommand {

    /**
     * The Bean Validation constraint applies only when a validator checks this object; assigning
     * null here or through setOwnerId is not blocked by the class itself.
     */
    @NotNull
    public Long ownerId;

    /**
     * Same constraint as ownerId: a null value is rejected only when validation runs.
     */
    @NotNull
    public String ownerType;

    /**
     * Both paging fields are boxed and unconstrained, so either may arrive null, and nothing in
     * this class supplies a default anchor or page size.
     */
    public Long pageAnchor;

    public Integer pageSize;

    /**
     * The sync time is kept twice, once as text here and once as a Timestamp in
     * lastUpdateSyncTime; this class neither converts between them nor keeps them in agreement.
     */
    public String lastSyncTime;

    /**
     * Namespace and community ids carry no constraint annotation, so callers may leave them null.
     */
    public Integer namespaceId;

    public Long communityId;

    public Timestamp lastUpdateSyncTime;

    public ListSampleQualityInspectionCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public Timestamp getLastUpdateSyncTime() {
        return lastUpdateSyncTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setLastUpdateSyncTime(Timestamp lastUpdateSyncTime) {
        this.lastUpdateSyncTime = lastUpdateSyncTime;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
