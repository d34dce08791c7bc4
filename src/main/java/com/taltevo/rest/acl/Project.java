/*
 * No fields; toString returns StringHelper.toJsonString applied to this instance.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Project as carried in REST payloads.
 */
public class Project {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
