/*
 * No fields here; toString returns the JSON produced by StringHelper.toJsonString.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

public class AttachmentDescriptor {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
