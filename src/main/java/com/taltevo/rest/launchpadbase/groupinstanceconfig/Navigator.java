/*
 * Holds eight nullable layout settings for a navigator group. All are boxed Integers except the
 * background colour string, and toString renders them as JSON via StringHelper.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config of a navigator group: its padding, spacing, background and how many items show.
 */
public class Navigator {

    /**
     * The four paddings are independent boxes, so any side can be null while the others are set,
     * and no default is filled in here.
     */
    public Integer paddingLeft;

    public Integer paddingTop;

    public Integer paddingRight;

    public Integer paddingBottom;

    public String backgroundColor;

    /**
     * lineSpacing and columnSpacing repeat the fields of the same names in Card, but the two
     * classes share no type, so a change to one is not carried to the other.
     */
    public Integer lineSpacing;

    public Integer columnSpacing;

    /**
     * Integer box: null means unset, and zero or negative counts are not rejected here. Unboxing a
     * null value, as in int n = getItemShowNum(), throws NullPointerException.
     */
    public Integer itemShowNum;

    public Integer getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(Integer paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public Integer getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(Integer paddingTop) {
        this.paddingTop = paddingTop;
    }

    public Integer getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(Integer paddingRight) {
        this.paddingRight = paddingRight;
    }

    public Integer getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(Integer paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public Integer getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(Integer columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public Integer getItemShowNum() {
        return itemShowNum;
    }

    public void setItemShowNum(Integer itemShowNum) {
        this.itemShowNum = itemShowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
