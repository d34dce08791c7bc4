/*
 * Builds a request to the punch service's listApprovalCategories endpoint that carries the
 * caller's command, declaring PunchListApprovalCategoriesRestResponse as the reply type.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchListApprovalCategoriesRestResponse;

/**
 * 假期类别列表
 */
public class ListApprovalCategoriesRequest extends RestRequestBase {

    public ListApprovalCategoriesRequest(Context context, Object command) {
        super(context, command);
        setApi("/techpark/punch/listApprovalCategories");
        setResponseClazz(PunchListApprovalCategoriesRestResponse.class);
    }
}
