/*
 * A lease listing, also the payload of EntryCreateLeasePromotionRestResponse: poster, position,
 * apartment, area text, description, rent amount with unit, resource type and id, read through
 * getters over public fields.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class BuildingForRentDTO {
    public String posterUrl;

    public String rentPosition;

    public String apartmentName;

    /**
     * Areas are text, not a number, so no arithmetic is done on them here.
     */
    public String rentAreas;

    public String description;

    /**
     * BigDecimal keeps the rent exact; the accompanying unit string gives it meaning.
     */
    public BigDecimal rentAmount;

    public String unit;

    public String houseResourceType;

    public Long id;

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRentPosition() {
        return rentPosition;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getRentAreas() {
        return rentAreas;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getRentAmount() {
        return rentAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getHouseResourceType() {
        return houseResourceType;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
