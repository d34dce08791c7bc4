/*
 * Exposes a ListAnnouncementResponse through getResponse over RestResponseBase. There is no
 * setter, so the public field is assigned directly.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a page of announcements.
 */
public class ListAnnouncementRestResponse extends RestResponseBase {

    public ListAnnouncementResponse response;

    public ListAnnouncementResponse getResponse() {
        return response;
    }

}
