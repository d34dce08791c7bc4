/*
 * Approves a request to join an enterprise contact list; only the endpoint is set, with no
 * response class.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 同意企业通讯录加入申请
 */
public class ApproveContactRequest extends RestRequestBase {

    public ApproveContactRequest(Context context, Object command) {
        super(context, command);
        setApi("/enterprise/approveContact");
    }
}
