/*
 * Mutable holder pairing a door key with the nearby lock found for it. Both fields start null, and
 * the device stays null until a scan sets it, so callers must check it before using Bluetooth.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.ble.data.BleDevice;

/**
 * One key of the smart-card list: the key itself and, once a scan found its lock nearby, the
 * Bluetooth device of that lock.
 */
public class AclinkModel {
    private DoorAuthLiteDTO dto;
    private BleDevice bleDevice;

    public DoorAuthLiteDTO getDto() {
        return dto;
    }

    public void setDto(DoorAuthLiteDTO dto) {
        this.dto = dto;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
