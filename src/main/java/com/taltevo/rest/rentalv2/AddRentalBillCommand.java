/*
 * Request holder for creating a booking bill. Every field is a public nullable wrapper, so a field
 * left out of the request stays null. No value is checked or defaulted in this class, so
 * required-field rules belong wherever the command is handled.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Books a resource: the site, the chosen package and price type, the day, the recommender and the
 * user's remark.
 */
public class AddRentalBillCommand {
    public Long rentalSiteId;
    public String resourceType;
    public String packageName;
    /**
     * Kept as a raw Byte; nothing here maps it to an enum or limits its range.
     */
    public Byte priceType;
    /**
     * A Long whose unit and time zone this class does not fix, so the handler decides how it is
     * read.
     */
    public Long rentalDate;
    public Long recommendUserId;
    public String remark;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Byte getPriceType() {
        return priceType;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public Long getRentalDate() {
        return rentalDate;
    }

    public void setRentalDate(Long rentalDate) {
        this.rentalDate = rentalDate;
    }

    public Long getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(Long recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Delegating to StringHelper.toJsonString makes logs of this command show its field values
     * rather than an object hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
