/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.launchad;

import com.taltevo.util.StringHelper;

public class LaunchAdDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
