/*
 * Fieldless; its only method, toString, calls StringHelper.toJsonString.
 */
package com.taltevo.rest.barcode;

import com.taltevo.util.StringHelper;

/**
 * Barcode as carried in REST payloads.
 */
public class BarcodeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
