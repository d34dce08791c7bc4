/*
 * Plain public holder: both values are set by the constructor, and layoutId is boxed, so it may be
 * null.
 */
package com.taltevo.android.modual.standardlaunchpad.events;

/**
 * Posted by a launchpad item view to turn pull-to-refresh of the layout it sits in on or off
 * (off while the user drags an app, for instance).
 */
public class ConfigLaunchPadRefreshEvent {
    public Long layoutId;
    public boolean refreshEnable;

    public ConfigLaunchPadRefreshEvent(Long layoutId, boolean refreshEnable) {
        this.layoutId = layoutId;
        this.refreshEnable = refreshEnable;
    }
}
