/*
 * Read-only holder of a submitted form's field entries as a PostApprovalFormItem list, with a
 * getter and JSON toString through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PostGeneralFormDTO {
    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
