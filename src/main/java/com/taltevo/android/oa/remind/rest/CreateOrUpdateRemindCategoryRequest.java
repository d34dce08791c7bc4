/*
 * Sends a CreateOrUpdateRemindCategoryCommand to one path used for both creating and changing a
 * category; unlike the remind version, it sets no response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCategoryCommand;

/**
 * Creates or changes a remind category.
 */
public class CreateOrUpdateRemindCategoryRequest extends RestRequestBase {

    public CreateOrUpdateRemindCategoryRequest(Context context, CreateOrUpdateRemindCategoryCommand cmd) {
        super(context, cmd);
        setApi("/remind/createOrUpdateRemindCategory");
    }
}
