/*
 * Identifies an announcement by its id together with a community id. Both fields have setters only
 * and stay null unless set, because nothing here gives them defaults.
 */
package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the get announcement call.
 */
public class GetAnnouncementCommand {

    public Long announcementId;
    public Long communityId;

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
