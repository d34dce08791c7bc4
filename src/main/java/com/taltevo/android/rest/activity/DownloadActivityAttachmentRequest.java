/*
 * Records an attachment download with the server; only the endpoint is set, and no response class
 * is given.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 记录活动附件下载
 */
public class DownloadActivityAttachmentRequest extends RestRequestBase {

    public DownloadActivityAttachmentRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/downloadActivityAttachment");
    }
}
