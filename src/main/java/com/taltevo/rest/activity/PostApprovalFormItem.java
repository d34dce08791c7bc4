/*
 * Declares no fields. toString hands the whole object to StringHelper.toJsonString and returns
 * that text.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Post approval form item as carried in REST payloads.
 */
public class PostApprovalFormItem {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
