/*
 * Describes one group of items in a layout: widget code, group id and name, instance config,
 * column count, title flag and style. LayoutJsonDTO holds an ordered list of these, and toString
 * renders one as JSON.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class ItemGroupDTO {
    /**
     * Plain String rather than the Widget enum; Widget.fromCode maps it and returns null for an
     * unknown or differently cased value.
     */
    public String widget;

    public Long groupId;

    /**
     * Typed as Object, so any value can be stored and the class imposes no shape; readers must
     * check its runtime type.
     */
    public Object instanceConfig;

    /**
     * Integer, null when unset; no lower bound such as 1 is enforced.
     */
    public Integer columnCount;

    /**
     * Byte flag with no range check here.
     */
    public Byte titleFlag;

    public String style;

    public String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(Object instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public void setTitleFlag(Byte titleFlag) {
        this.titleFlag = titleFlag;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
