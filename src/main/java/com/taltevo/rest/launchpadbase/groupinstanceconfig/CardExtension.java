/*
 * A one-field holder whose router stays null until set; toString serializes it through
 * StringHelper.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

/**
 * Instance config of a card extension: the route of the card body.
 */
public class CardExtension {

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
