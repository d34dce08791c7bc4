/*
 * Places a ListLaunchPadAppsResponse inside the shared RestResponseBase envelope. The payload
 * stays null until setResponse or a direct assignment fills it.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListLaunchPadAppsRestResponse extends RestResponseBase {

    public ListLaunchPadAppsResponse response;

    public ListLaunchPadAppsResponse getResponse() {
        return response;
    }

    public void setResponse(ListLaunchPadAppsResponse response) {
        this.response = response;
    }

}
