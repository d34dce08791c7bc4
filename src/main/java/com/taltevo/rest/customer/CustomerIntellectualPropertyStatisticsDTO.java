/*
 * Holds one count of intellectual property entries for a single type string. These rows are
 * gathered into CustomerIntellectualPropertyStatisticsResponse.
 */
package com.taltevo.rest.customer;

public class CustomerIntellectualPropertyStatisticsDTO {
    /**
     * Boxed Long, so the count stays null until set.
     */
    public Long propertyCount;
    public String propertyType;

    public Long getPropertyCount() {
        return propertyCount;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyCount(Long propertyCount) {
        this.propertyCount = propertyCount;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }
}
