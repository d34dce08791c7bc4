/*
 * Builds the request for one announcement's details, with the reply parsed as a
 * GetAnnouncementRestResponse; it adds no background step and writes nothing to the cache.
 */
package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;

/**
 * 公告详情
 */
public class GetAnnouncementRequest extends RestRequestBase {

    public GetAnnouncementRequest(Context context, Object command) {
        super(context, command);
        setApi("/announcement/getAnnouncement");
        setResponseClazz(GetAnnouncementRestResponse.class);
    }
}
