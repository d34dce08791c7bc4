/*
 * Keeps three nullable display settings for a card group, a colour string and two Integer
 * spacings, which toString outputs as JSON.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config of a card group.
 */
public class Card {

    public String backgroundColor;

    /**
     * The spacings are boxed Integers, so an unset value is null and must be checked before
     * unboxing to int.
     */
    public Integer columnSpacing;

    public Integer lineSpacing;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Integer getColumnSpacing() {
        return columnSpacing;
    }

    public void setColumnSpacing(Integer columnSpacing) {
        this.columnSpacing = columnSpacing;
    }

    public Integer getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(Integer lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
