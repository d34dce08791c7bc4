/*
 * Wraps a single launch pad item in the common response base class. The item sits in the public
 * response field, which the getter and setter access directly, and it stays null until set.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

/**
 * <ul>
 * <li>response: 控制器布局项 {@link com.taltevo.rest.launchpad.LaunchPadItemDTO}</li>
 * </ul>
 */
public class LaunchpadGetLaunchPadItemByIdRestResponse extends RestResponseBase {

    public LaunchPadItemDTO response;

    public LaunchpadGetLaunchPadItemByIdRestResponse() {
    }

    public LaunchPadItemDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadItemDTO response) {
        this.response = response;
    }
}
