/*
 * Write-only filter for ListExceptionWarningRequest, rendered as JSON by toString. Every field is
 * boxed or a List, so any of them can stay null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Filter for the exception warnings of an owner's cameras; unset fields do not filter.
 */
public class ListExceptionWarningCommand {
    private Long ownerId;
    private Byte ownerType;
    /**
     * cameraId holds a list of camera ids, stored as given without a copy, so later changes to the
     * caller's list show up in this command.
     */
    private List<Long> cameraId;
    private Byte type;
    private Byte periodType;
    /**
     * To continue paging, set this to the nextPageAnchor of the previous
     * ListExceptionWarningResponse.
     */
    private Long pageAnchor;

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setCameraId(List<Long> cameraId) {
        this.cameraId = cameraId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
