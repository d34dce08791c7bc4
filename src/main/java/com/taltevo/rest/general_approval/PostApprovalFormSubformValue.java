/*
 * Wraps the rows as PostApprovalFormSubformItemValue entries, each holding PostApprovalFormItem
 * fields, which gives a two-level list. It has a setter only and a JSON toString through
 * StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Post approval form subform value as carried in REST payloads: the filled-in rows of a
 * sub-form.
 */
public class PostApprovalFormSubformValue {
    /**
     * The ItemType class must name the same class as the list's element type.
     */
    @ItemType(PostApprovalFormSubformItemValue.class)
    public List<PostApprovalFormSubformItemValue> forms;

    public void setForms(List<PostApprovalFormSubformItemValue> forms) {
        this.forms = forms;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
