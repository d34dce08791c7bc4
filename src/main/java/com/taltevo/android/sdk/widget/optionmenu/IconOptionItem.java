/*
 * A plain holder whose public fields are set directly.
 */
package com.taltevo.android.sdk.widget.optionmenu;

/**
 * One entry of an OptionMenuView: its text and icon (0 for none).
 */
public class IconOptionItem {

    public String desc;
    public int resId;
}
