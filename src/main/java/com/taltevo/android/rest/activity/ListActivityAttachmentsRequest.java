/*
 * Lists an activity's attachments; the constructor sets the endpoint, parses the reply as
 * ListActivityAttachmentsRestResponse and passes the caller's command to RestRequestBase without
 * checks.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivityAttachmentsRestResponse;

/**
 * 活动附件列表
 */
public class ListActivityAttachmentsRequest extends RestRequestBase {

    public ListActivityAttachmentsRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/listActivityAttachments");
        setResponseClazz(ListActivityAttachmentsRestResponse.class);
    }
}
