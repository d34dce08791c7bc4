/*
 * Holds a router string and a name as public fields with getters only, so both are written
 * directly. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.banner;

import com.taltevo.util.StringHelper;

/**
 * Banner as carried in REST payloads.
 */
public class BannerDTO {

    public String router;
    public String name;

    public String getRouter() {
        return router;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
