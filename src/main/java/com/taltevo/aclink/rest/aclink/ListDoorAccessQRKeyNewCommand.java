/*
 * Write-only command for ListDoorAccessQRKeyNewRequest. doorId is a boxed Long, so it can stay
 * null, and toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks for the user's QR keys, of one door or (no door id) of all doors.
 */
public class ListDoorAccessQRKeyNewCommand {
    private Long doorId;

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
