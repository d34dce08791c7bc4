/*
 * Wraps one public list of ApprovalCategoryDTO that has a getter but no setter, so the field is
 * written directly.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list approval category by scene call.
 */
public class ListApprovalCategoryBySceneResponse {

    /**
     * ItemType names the element class, which erasure removes from the list's type at runtime.
     */
    @ItemType(ApprovalCategoryDTO.class)
    public List<ApprovalCategoryDTO> categoryList;

    public List<ApprovalCategoryDTO> getCategoryList() {
        return categoryList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
