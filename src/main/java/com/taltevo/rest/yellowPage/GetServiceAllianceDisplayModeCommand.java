/*
 * Carries one parent id for the display-mode lookup; an id that was never set stays null and
 * appears as null in toString's JSON.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * Reads the display mode of a service category.
 */
public class GetServiceAllianceDisplayModeCommand {
    public Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
