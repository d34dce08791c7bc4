/*
 * Sends a ListRemindCategoriesCommand to the category list path and has the answer parsed as
 * ListRemindCategoriesRestResponse, which the completion callback can then cast to.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindCategoriesCommand;
import com.taltevo.rest.remind.ListRemindCategoriesRestResponse;

/**
 * Fetches the caller's remind categories.
 */
public class ListRemindCategoriesRequest extends RestRequestBase {

    public ListRemindCategoriesRequest(Context context, ListRemindCategoriesCommand cmd) {
        super(context, cmd);
        setApi("/remind/listRemindCategories");
        setResponseClazz(ListRemindCategoriesRestResponse.class);
    }
}
