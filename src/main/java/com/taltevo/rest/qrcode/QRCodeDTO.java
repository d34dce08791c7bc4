/*
 * QR code result with its URL, route URI, status code, action type and action data; the last two
 * share names and types with NewQRCodeCommand. Only getters exist.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

public class QRCodeDTO {
    public String url;

    public String routeUri;

    public Byte status;

    public Byte actionType;

    public String actionData;

    public String getUrl() {
        return url;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public Byte getStatus() {
        return status;
    }

    public Byte getActionType() {
        return actionType;
    }

    public String getActionData() {
        return actionData;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
