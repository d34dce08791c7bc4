/*
 * Reply envelope for the capability request: the RestResponseBase fields plus a
 * DoorAccessCapapilityDTO payload, which has no setter here.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorAccessCapapilityRestResponse extends RestResponseBase {
    private DoorAccessCapapilityDTO response;

    public DoorAccessCapapilityDTO getResponse() {
        return response;
    }
}
