/*
 * Action data naming the category of an official activity list. categoryId is boxed, so it reads
 * null when unset, and toString renders it through StringHelper.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

public class OfficialActivityActionData {

    public Long categoryId;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
