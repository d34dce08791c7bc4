/*
 * Exposes one AnnouncementDTO through getResponse. There is no setter, so the public response
 * field is assigned directly.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying one announcement.
 */
public class GetAnnouncementRestResponse extends RestResponseBase {

    public AnnouncementDTO response;

    public AnnouncementDTO getResponse() {
        return response;
    }

}
