/*
 * Holds one scan notice. The constructor sets all three fields, which stay public and also have
 * getters. Any field may be null, because boxed types are used and nothing is checked.
 */
package com.taltevo.android.vendor.modual.card.event;

/**
 * The smart card was scanned (pushed by the server): the scan's key, its time and the kind of
 * card scanned.
 */
public class ScanSmartCardEvent {

    public String key;
    public Long scanTime;
    public Byte smartCardType;

    public ScanSmartCardEvent(String key, Long scanTime, Byte smartCardType) {
        this.key = key;
        this.scanTime = scanTime;
        this.smartCardType = smartCardType;
    }

    public String getKey() {
        return key;
    }

    public Long getScanTime() {
        return scanTime;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }
}
