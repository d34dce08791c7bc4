/*
 * Declares no fields; toString returns whatever StringHelper.toJsonString produces for this
 * instance.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.util.StringHelper;

/**
 * Payload of the upload cs file call.
 */
public class UploadCsFileResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
