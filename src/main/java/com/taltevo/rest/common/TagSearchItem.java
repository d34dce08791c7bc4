/*
 * Pairs a parent tag id with a list of child tag ids; toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

import java.util.List;

public class TagSearchItem {

    public Long parentTagId;
    /**
     * The list is stored by reference as passed in, so later changes the caller makes to it show
     * through here.
     */
    public List<Long> childTagIds;

    public List<Long> getChildTagIds() {
        return childTagIds;
    }

    public Long getParentTagId() {
        return parentTagId;
    }

    public void setChildTagIds(List<Long> childTagIds) {
        this.childTagIds = childTagIds;
    }

    public void setParentTagId(Long parentTagId) {
        this.parentTagId = parentTagId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
