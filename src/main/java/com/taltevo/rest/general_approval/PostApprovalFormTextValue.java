/*
 * Text field value of an approval form: one string with a getter and setter, rendered as JSON by
 * toString.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Post approval form text value as carried in REST payloads.
 */
public class PostApprovalFormTextValue {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
