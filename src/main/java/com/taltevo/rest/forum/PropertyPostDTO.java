/*
 * Property post payload with no fields; toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Property post as carried in REST payloads.
 */
public class PropertyPostDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
