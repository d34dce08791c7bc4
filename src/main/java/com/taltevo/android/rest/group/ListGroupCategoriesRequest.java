/*
 * Builds the group-category fetch. It is the only request here built without a command, using the
 * context-only base constructor.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListGroupCategoriesRestResponse;

/**
 * 取群组分类
 */
public class ListGroupCategoriesRequest extends RestRequestBase {

    public ListGroupCategoriesRequest(Context context) {
        super(context);
        setApi("/group/listGroupCategories");
        setResponseClazz(ListGroupCategoriesRestResponse.class);
    }
}
