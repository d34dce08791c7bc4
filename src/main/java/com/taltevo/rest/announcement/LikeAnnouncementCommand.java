/*
 * Names the announcement to like by its id. Only a setter is defined, so the value is read back
 * through the public field.
 */
package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the like announcement call.
 */
public class LikeAnnouncementCommand {

    public Long announcementId;

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
