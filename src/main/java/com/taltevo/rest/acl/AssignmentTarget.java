/*
 * Carries no fields; toString passes the object to StringHelper.toJsonString for rendering.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Assignment target as carried in REST payloads.
 */
public class AssignmentTarget {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
