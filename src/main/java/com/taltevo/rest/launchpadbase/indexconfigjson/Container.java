/*
 * Identifies a layout by id, name and type code. The three fields are set independently, so
 * nothing here keeps the name or type consistent with the id.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

/**
 * Config of a container tab: the launchpad layout it shows.
 */
public class Container {

    public Long layoutId;

    public String layoutName;

    /**
     * A Byte code with no values defined here; it is null when unset.
     */
    public Byte layoutType;

    public Long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Long layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
