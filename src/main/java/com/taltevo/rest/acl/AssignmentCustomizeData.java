/*
 * An empty payload type whose toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Assignment customize data as carried in REST payloads.
 */
public class AssignmentCustomizeData {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
