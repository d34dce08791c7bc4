/*
 * Carries a page of AnnouncementDTO plus the anchor for the next page. The anchor is a Long, the
 * same type as ListAnnouncementCommand.pageAnchor.
 */
package com.taltevo.rest.announcement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of announcements and the anchor of the next page (null on the last page).
 */
public class ListAnnouncementResponse {

    /**
     * Marks AnnouncementDTO as the list's element class. The getter returns the list itself, not a
     * copy.
     */
    @ItemType(AnnouncementDTO.class)
    public List<AnnouncementDTO> announcements;
    public Long nextPageAnchor;

    public List<AnnouncementDTO> getAnnouncements() {
        return announcements;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
