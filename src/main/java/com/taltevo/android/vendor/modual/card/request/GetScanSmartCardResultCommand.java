/*
 * Body of the scan-result query. It has three public boxed fields, each null until its setter is
 * called. toString renders the whole object as JSON through StringHelper, so every field, set or
 * not, goes into that text.
 */
package com.taltevo.android.vendor.modual.card.request;

import com.taltevo.util.StringHelper;

/**
 * Asks for the result of a scan of the smart card: the scan's key, time and card kind.
 */
public class GetScanSmartCardResultCommand {

    public String key;
    public Long scanTime;
    public Byte smartCardType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getScanTime() {
        return scanTime;
    }

    public void setScanTime(Long scanTime) {
        this.scanTime = scanTime;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
