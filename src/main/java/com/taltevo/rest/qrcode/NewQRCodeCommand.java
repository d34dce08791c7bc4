/*
 * Request for a new QR code: action data, a logo URI, a description and a Byte action type code.
 * Only setters exist, so reads go through the public fields, and toString renders JSON.
 */
package com.taltevo.rest.qrcode;

import com.taltevo.util.StringHelper;

public class NewQRCodeCommand {
    public String actionData;

    public String logoUri;

    public String description;

    public Byte actionType;

    public void setActionData(String actionData) {
        this.actionData = actionData;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
