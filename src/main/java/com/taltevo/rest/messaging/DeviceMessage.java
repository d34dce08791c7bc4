/*
 * Describes a message for a device: an action, a title, alert text and a map of extra string
 * pairs. It prints through StringHelper.toJsonString.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.Map;

public class DeviceMessage {
    /**
     * Both the keys and the values of extra are strings.
     */
    public Map<String, String> extra;

    public String action;

    public String title;

    public String alert;

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * The map is stored as given, not copied, so changes the caller makes to it afterwards show
     * through here.
     */
    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
