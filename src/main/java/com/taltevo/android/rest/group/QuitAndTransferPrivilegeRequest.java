/*
 * Builds the request by which a group's creator leaves and hands the creator role to another
 * member; only the api path is set.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 退出并转让创建者权限
 */
public class QuitAndTransferPrivilegeRequest extends RestRequestBase {

    public QuitAndTransferPrivilegeRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/quitAndTransferPrivilege");
    }
}
