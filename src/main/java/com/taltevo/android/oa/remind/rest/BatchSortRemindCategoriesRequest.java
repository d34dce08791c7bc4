/*
 * Sends a BatchSortRemindCategoryCommand to the category sort path and, unlike the requests that
 * fetch data, sets no response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.BatchSortRemindCategoryCommand;

/**
 * Stores the new order of the caller's remind categories.
 */
public class BatchSortRemindCategoriesRequest extends RestRequestBase {

    public BatchSortRemindCategoriesRequest(Context context, BatchSortRemindCategoryCommand cmd) {
        super(context, cmd);
        setApi("/remind/batchSortRemindCategories");
    }
}
