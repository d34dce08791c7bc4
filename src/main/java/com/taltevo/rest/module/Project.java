/*
 * Declares no fields of its own; printing it goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class Project {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
