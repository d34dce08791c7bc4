/*
 * Has no fields; printing it goes through StringHelper.toJsonString like the other holders.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class AssignmentCustomizeData {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
