/*
 * Data holder for a launchpad action's layout name; layoutName stays null until something sets the
 * public field.
 */
package com.taltevo.android.vendor.main.model;

/**
 * The param of a launchpad action: the name of the launchpad layout to show.
 */
public class LauncherActionData {
    public String layoutName;

    public String getLayoutName() {
        return layoutName;
    }
}
