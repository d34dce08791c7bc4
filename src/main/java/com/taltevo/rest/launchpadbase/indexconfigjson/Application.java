package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

/**
 * Config of an application tab.
 */
public class Application {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
