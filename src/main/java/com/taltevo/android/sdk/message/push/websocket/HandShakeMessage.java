/*
 * Holds the device id and type sent when a push connection opens; the fields are public and also
 * have setters.
 */
package com.taltevo.android.sdk.message.push.websocket;

/**
 * First frame payload on a new push connection: who this device is.
 */
public class HandShakeMessage {
    public String deviceId;
    public String deviceType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
