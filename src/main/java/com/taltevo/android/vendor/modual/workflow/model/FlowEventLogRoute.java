/*
 * Holds one route string with bean accessors. toString returns the object serialized to JSON by
 * StringHelper.toJsonString.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.util.StringHelper;

/**
 * Extra of a flow event log: the route the event opens.
 */
public class FlowEventLogRoute {

    public String route;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
