/*
 * A one-field holder whose router is null until set; toString renders it as JSON.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

import com.taltevo.util.StringHelper;

/**
 * Config of an application tab: the route of the app it opens.
 */
public class Application {

    public String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
