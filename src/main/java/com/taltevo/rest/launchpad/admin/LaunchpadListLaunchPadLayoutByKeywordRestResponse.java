/*
 * Wraps a launch pad layout in the common response base for the keyword listing. response holds
 * one LaunchPadLayoutDTO, the same payload type as the single-layout response, and is null until
 * assigned.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;

/**
 * <ul>
 * <li>response: 版本布局 {@link com.taltevo.rest.launchpad.LaunchPadLayoutDTO}</li>
 * </ul>
 */
public class LaunchpadListLaunchPadLayoutByKeywordRestResponse extends RestResponseBase {

    public LaunchPadLayoutDTO response;

    public LaunchpadListLaunchPadLayoutByKeywordRestResponse() {
    }

    public LaunchPadLayoutDTO getResponse() {
        return response;
    }

    public void setResponse(LaunchPadLayoutDTO response) {
        this.response = response;
    }

}
