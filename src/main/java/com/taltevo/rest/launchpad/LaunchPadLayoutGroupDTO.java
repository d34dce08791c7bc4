/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

public class LaunchPadLayoutGroupDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
