/*
 * A mutable bean with one getter and setter per field and no logic. Scan fields (Bluetooth name,
 * address, version, signal strength, BleDevice) and key fields (door, auth and key ids, key type,
 * device key, driver type, owner, validity) are set separately. Fields never set keep Java
 * defaults: null for objects and zero for numbers.
 */
package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.ble.data.BleDevice;

/**
 * A lock found by a Bluetooth scan, joined with the user's key for it (door, key, secret,
 * driver and validity) once one matches its MAC address. deviceType: 2 a keyed lock, 3 a visitor
 * key, 5 a plain lock, 6 an aclink device.
 */
public class LockDevice {
    /**
     * The name from the scan, kept apart from displayName, which is what the rows show.
     */
    private String btName;
    /**
     * The address that keys are matched against; null until filled from a scan.
     */
    private String deviceAddress;
    private String lockVersion;
    /**
     * Signal strength from the scan as an int; zero until set.
     */
    private int deviceRssi;
    private BleDevice bleDevice;
    /**
     * The text BluetoothFragment shows as this device's row.
     */
    private String displayName;
    /**
     * A byte code for the device kind, as listed in the class comment; the default 0 matches none
     * of those kinds.
     */
    private byte deviceType;
    private long doorId;
    private long authId;
    private long keyId;
    private byte keyType;
    /**
     * Null until a key is joined to this device.
     */
    private String deviceKey;
    private String driverType;
    private String ownerName;
    /**
     * Validity bounds of the key; both stay 0 when no key has been joined.
     */
    private long startTimeMills;
    private long endTimeMills;

    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public long getDoorId() {
        return doorId;
    }

    public void setDoorId(long doorId) {
        this.doorId = doorId;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }
}
