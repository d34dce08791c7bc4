/*
 * Exposes a list of WifiSettingDTO entries and a Long anchor through getters only. With no
 * setters, the public fields are written directly.
 */
package com.taltevo.rest.wifi;

import java.util.List;

/**
 * One page of an owner's Wi-Fi networks, with the anchor of the next page (null after the last).
 */
public class ListWifiSettingResponse {

    public List<WifiSettingDTO> requests;

    public Long nextPageAnchor;

    public List<WifiSettingDTO> getRequests() {
        return requests;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }
}
