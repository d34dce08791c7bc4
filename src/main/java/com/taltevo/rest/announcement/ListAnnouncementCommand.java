/*
 * Holds a community id, a paging anchor and size, and a publish status code. Every field is boxed
 * and can only be written through setters or direct assignment.
 */
package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the list announcement call: one page of a community's announcements in one publish status.
 */
public class ListAnnouncementCommand {

    public Long communityId;
    public Long pageAnchor;
    public Integer pageSize;
    public Byte publishStatus;

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Takes a Byte, while AnnouncementPublishStatus codes are primitive bytes.
     * setPublishStatus(AnnouncementPublishStatus.EXPIRED.getCode()) autoboxes the code to 2.
     */
    public void setPublishStatus(Byte publishStatus) {
        this.publishStatus = publishStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
