/*
 * One bulletin card: a title and a router string, both nullable Strings rendered as JSON by
 * toString.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class BulletinsCard {
    /**
     * Stored unparsed; the class does not check its form.
     */
    public String router;

    public String title;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
