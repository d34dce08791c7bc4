/*
 * Rejects a request to join an enterprise contact list; it matches the approve request except for
 * the endpoint.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 拒绝企业通讯录加入申请
 */
public class RejectContactRequest extends RestRequestBase {

    public RejectContactRequest(Context context, Object command) {
        super(context, command);
        setApi("/enterprise/rejectContact");
    }
}
