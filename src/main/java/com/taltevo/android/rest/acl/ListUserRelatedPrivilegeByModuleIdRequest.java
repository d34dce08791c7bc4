/*
 * Request object for the privilege lookup: the constructor fixes the endpoint path and the reply
 * type, and hands the caller's command to RestRequestBase unchanged.
 */
package com.taltevo.android.rest.acl;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;

/**
 * Lists the privilege ids the current user holds in a module; the reply is parsed as LongListRestResponse.
 */
public class ListUserRelatedPrivilegeByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedPrivilegeByModuleIdRequest(Context context, Object command) {
        super(context, command);
        setApi("/acl/listUserRelatedPrivilegeByModuleId");
        // The command is typed as Object, so any value is accepted here.
        setResponseClazz(LongListRestResponse.class);
    }
}
