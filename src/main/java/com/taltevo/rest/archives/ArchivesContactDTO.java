/*
 * Exposes only contactName, a public field with a getter but no setter, so it is written directly.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * Archives contact as carried in REST payloads.
 */
public class ArchivesContactDTO {

    public String contactName;

    public String getContactName() {
        return contactName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
