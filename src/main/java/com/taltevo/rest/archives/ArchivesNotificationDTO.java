/*
 * Declares nothing but toString, which passes this fieldless object to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Archives notification as carried in REST payloads.
 */
public class ArchivesNotificationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
