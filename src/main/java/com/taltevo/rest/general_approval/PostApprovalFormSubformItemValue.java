/*
 * One row of a submitted sub-form, held as a list of PostApprovalFormItem field entries that are
 * set only through the setter. toString renders JSON.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostApprovalFormSubformItemValue {
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
