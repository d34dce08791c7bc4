/*
 * Declares no fields; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class LaunchPadConfigDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
