/*
 * Holds plain toolbar look values. A null backgroundColor leaves the toolbar's current background
 * alone, as BaseToolbar.setParameter shows.
 */
package com.taltevo.android.base.bean;

/**
 * Look of a BaseToolbar, applied at once with BaseToolbar.setParameter.
 */
public class Parameter {

    public int type;
    public Integer backgroundColor;
    public boolean dropDownBox;

    public void setType(int type) {
        this.type = type;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDropDownBox(boolean dropDownBox) {
        this.dropDownBox = dropDownBox;
    }
}
