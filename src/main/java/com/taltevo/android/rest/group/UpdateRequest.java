/*
 * Builds the request that edits a group's information; only the api path is set, and no cache is
 * touched.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 修改群组信息
 */
public class UpdateRequest extends RestRequestBase {

    public UpdateRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/update");
    }
}
