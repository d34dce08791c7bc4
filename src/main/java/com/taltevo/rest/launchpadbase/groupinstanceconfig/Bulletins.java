/*
 * Holds five nullable settings of a bulletin group: an icon URL, two Integer counts and two Byte
 * codes, none of them range-checked here.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config of a bulletin group.
 */
public class Bulletins {

    public String iconUrl;

    /**
     * Integer box: null means unset, and nothing here rejects zero or negative counts.
     */
    public Integer rowCount;

    public Integer noticeCount;

    /**
     * style and shadow are Byte codes whose meanings are not defined in this class, and both are
     * null when unset.
     */
    public Byte style;

    public Byte shadow;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getRowCount() {
        return rowCount;
    }

    public void setRowCount(Integer rowCount) {
        this.rowCount = rowCount;
    }

    public Integer getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(Integer noticeCount) {
        this.noticeCount = noticeCount;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public Byte getShadow() {
        return shadow;
    }

    public void setShadow(Byte shadow) {
        this.shadow = shadow;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
