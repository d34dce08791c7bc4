/*
 * Posts the given mark-as-read command to the notice endpoint and, unlike the member-list request,
 * sets no response class of its own.
 */
package com.taltevo.android.oa.enterprisenotice.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.notice.EnterpriseNoticeMarkAsReadCommand;

/**
 * Marks an enterprise notice as read.
 */
public class MarkAsReadRequest extends RestRequestBase {

    public MarkAsReadRequest(Context context, EnterpriseNoticeMarkAsReadCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseNotice/markAsRead");
    }
}
