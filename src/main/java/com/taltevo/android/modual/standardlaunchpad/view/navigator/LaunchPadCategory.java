/*
 * Plain data holder with public fields and setters; it has no logic and does no copying, so the
 * app list is shared with whoever set it.
 */
package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadApp;

import java.util.List;

/**
 * One tab of a tabbed navigator: a category and its apps.
 */
public class LaunchPadCategory {
    public String name;
    public String iconUrl;
    /**
     * Stored as given; later changes to the caller's list show up here too.
     */
    public List<LaunchPadApp> launchPadApps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<LaunchPadApp> getLaunchPadApps() {
        return launchPadApps;
    }

    public void setLaunchPadApps(List<LaunchPadApp> launchPadApps) {
        this.launchPadApps = launchPadApps;
    }
}
