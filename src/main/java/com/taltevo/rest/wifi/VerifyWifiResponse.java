/*
 * status is a primitive byte, so an unset response reads 0, the same as the not-the-owner's
 * answer.
 */
package com.taltevo.rest.wifi;

/**
 * Answer of /wifi/verifyWifi: status 0 when the network is not one of the owner's.
 */
public class VerifyWifiResponse {

    public byte status;

    public byte getStatus() {
        return status;
    }
}
