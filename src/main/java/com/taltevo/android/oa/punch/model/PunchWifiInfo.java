/*
 * Groups Wi-Fi scan results under a string key and turns them into PunchWiFiDTO objects carrying
 * each result's SSID and BSSID for the punch REST commands. Equality compares only the keys,
 * ignoring case, so two groups with different scan lists but matching keys count as equal.
 */
package com.taltevo.android.oa.punch.model;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class PunchWifiInfo {
    public static final String TAG = "PunchWifiInfo";

    public String key;
    public List<ScanResult> list;

    public PunchWifiInfo(
            @NotNull String key, @NotNull List<ScanResult> list) {
        this.key = key;
        this.list = list;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null or empty key makes this unequal to every PunchWifiInfo, itself included; objects
        // of other types fall back to Object identity comparison.
        if (obj instanceof PunchWifiInfo) {
            return !TextUtils.isEmpty(key) && key.equalsIgnoreCase(((PunchWifiInfo) obj).getKey());
        }
        return super.equals(obj);
    }

    public String getKey() {
        return key;
    }
    public List<ScanResult> getList() {
        return list;
    }

    public List<PunchWiFiDTO> getPunchWifiDTO() {
        List<PunchWiFiDTO> responses = new ArrayList<>();
        // A null or empty list yields an empty, non-null list; otherwise there is one DTO per scan
        // result, in list order.
        if (null != list && !list.isEmpty()) {
            for (ScanResult scanResult : this.list) {
                PunchWiFiDTO dto = new PunchWiFiDTO();
                dto.setSsid(scanResult.SSID);
                dto.setMacAddress(scanResult.BSSID);
                responses.add(dto);
            }
        }
        return responses;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<ScanResult> list) {
        this.list = list;
    }
}
