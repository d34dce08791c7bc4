/*
 * Holds the background settings of a banner group as four nullable fields, which toString turns
 * into JSON.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config of a banner group.
 */
public class Banners {

    /**
     * A Byte code with no allowed values defined here. The three colour strings are stored
     * independently of it, so nothing here forces them to agree with it.
     */
    public Byte backgroundType;

    /**
     * Colour strings are stored as given, with no format check.
     */
    public String color;

    public String topColor;

    public String bottomColor;

    public Byte getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(Byte backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTopColor() {
        return topColor;
    }

    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

    public String getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(String bottomColor) {
        this.bottomColor = bottomColor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
