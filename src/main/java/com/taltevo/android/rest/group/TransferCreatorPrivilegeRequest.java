/*
 * Builds the request that passes the creator role to another member without leaving; only the api
 * path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 转让创建者权限
 */
public class TransferCreatorPrivilegeRequest extends RestRequestBase {

    public TransferCreatorPrivilegeRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/transferCreatorPrivilege");
    }
}
