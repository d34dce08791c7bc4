/*
 * One personal center setting entry: display name, link target, a showable flag, a type and a
 * group type. Every field is a nullable wrapper exposed both as a public field and through a
 * getter and setter pair, and toString renders the entry as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

public class PersonalCenterSettingDTO {
    public String name;

    public String linkUrl;

    /**
     * Byte wrapper, so null means no value was set.
     */
    public Byte showable;

    public Integer type;

    public Byte groupType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Byte getShowable() {
        return showable;
    }

    public void setShowable(Byte showable) {
        this.showable = showable;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
