/*
 * Describes one service category by name, logo url, its own id and a parent id; getters only, so
 * values are written through the public fields.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ServiceAllianceCategoryDTO {
    public String name;

    public String logoUrl;

    public Long parentId;

    public Long id;

    /**
     * Byte code that can go to ServiceAllianceCategoryDisplayMode.fromCode only after a null
     * check, since unboxing a null Byte throws NullPointerException.
     */
    public Byte displayMode;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Long getParentId() {
        return parentId;
    }

    public Long getId() {
        return id;
    }

    public Byte getDisplayMode() {
        return displayMode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
