/*
 * Request holder that names one resource by id, together with a resourceType string and a
 * sceneType string. All three are nullable and unchecked here, so validation belongs to the
 * handler.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reads one bookable resource with its price rules.
 */
public class FindRentalSiteByIdCommand {
    public String resourceType;
    public Long id;
    /**
     * FindRentalSitesCommand carries a sceneType String too, so the same value can pass from
     * search to detail.
     */
    public String sceneType;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
