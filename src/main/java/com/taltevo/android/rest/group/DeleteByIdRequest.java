/*
 * Builds the request that dissolves a group by its id; only the api path is set, and the group
 * cache is not changed here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 解散群组
 */
public class DeleteByIdRequest extends RestRequestBase {

    public DeleteByIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/deleteById");
    }
}
