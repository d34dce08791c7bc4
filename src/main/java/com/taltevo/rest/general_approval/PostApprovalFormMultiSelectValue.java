/*
 * Multi-select field value: the chosen option strings in one list, with a getter, a setter and
 * JSON toString through StringHelper.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Value of a multi-select field of an approval form.
 */
public class PostApprovalFormMultiSelectValue {

    public List<String> selected;

    public List<String> getSelected() {
        return selected;
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
