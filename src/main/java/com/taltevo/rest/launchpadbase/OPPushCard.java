/*
 * Pairs an untyped properties list with a route string, and serves as the element type of
 * ListOPPushCardsResponse.cards.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One card an operator pushes to the launchpad; its properties are shown in the order the style sets.
 */
public class OPPushCard {

    /**
     * Declared with Object elements, so entries may be any value and callers must check types
     * before casting. List order is kept exactly as given.
     */
    @ItemType(Object.class)
    public List<Object> properties;

    public String router;

    public List<Object> getProperties() {
        return properties;
    }

    public void setProperties(List<Object> properties) {
        this.properties = properties;
    }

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
