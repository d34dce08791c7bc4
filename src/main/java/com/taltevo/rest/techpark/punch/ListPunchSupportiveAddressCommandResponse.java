/*
 * Pairs two independent lists: geo points from this package and Wi-Fi entries from the admin
 * package. Neither list is created by default, so either may be null as well as empty, and the
 * setters keep whatever reference they are given.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * The places and Wi-Fi networks a punch may be made from.
 */
public class ListPunchSupportiveAddressCommandResponse {
    private List<PunchGeoPointDTO> geoPoints;
    private List<PunchWiFiDTO> wifis;

    public List<PunchGeoPointDTO> getGeoPoints() {
        return geoPoints;
    }

    public void setGeoPoints(List<PunchGeoPointDTO> geoPoints) {
        this.geoPoints = geoPoints;
    }

    public List<PunchWiFiDTO> getWifis() {
        return wifis;
    }

    public void setWifis(List<PunchWiFiDTO> wifis) {
        this.wifis = wifis;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
