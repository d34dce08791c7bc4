/*
 * Fieldless command; toString hands it to StringHelper, which finds no fields to write.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks to sync, or for the sync state of, the user's face keys that failed to reach the devices; its callers set no fields.
 */
public class SyncFailedFacialAuthCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
