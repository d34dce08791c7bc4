/*
 * Builds the request from a ListUserRelatedProjectByModuleCommand, but the reply is read as
 * ListUserRelatedProjectByMenuIdRestResponse from the acl package, so this module endpoint shares
 * the menu-id response shape; no caching or post-processing happens here.
 */
package com.taltevo.android.rest.module;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;

/**
 * Lists the projects (by category) the user may use a module in, at "/module/listUserRelatedCategoryProjectByModuleId".
 */
public class ListUserRelatedCategoryProjectByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedCategoryProjectByModuleIdRequest(Context context, ListUserRelatedProjectByModuleCommand cmd) {
        super(context, cmd);
        setApi("/module/listUserRelatedCategoryProjectByModuleId");
        setResponseClazz(ListUserRelatedProjectByMenuIdRestResponse.class);
    }
}
