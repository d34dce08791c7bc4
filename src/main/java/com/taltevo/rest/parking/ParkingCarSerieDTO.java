/*
 * Pairs a numeric id with a display name for a car brand or series; both are boxed or string
 * values that may be null, and setters assign them unchecked.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * A car brand, or a series under a brand (parentId).
 */
public class ParkingCarSerieDTO {
    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
