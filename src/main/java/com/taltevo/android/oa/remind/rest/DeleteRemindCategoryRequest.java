/*
 * Sends a DeleteRemindCategoryCommand to the category delete path and, setting no response class,
 * reads no typed result.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.DeleteRemindCategoryCommand;

/**
 * Deletes a remind category.
 */
public class DeleteRemindCategoryRequest extends RestRequestBase {

    public DeleteRemindCategoryRequest(Context context, DeleteRemindCategoryCommand cmd) {
        super(context, cmd);
        setApi("/remind/deleteRemindCategory");
    }
}
