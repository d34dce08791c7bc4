/*
 * Mutable holder pairing a category id with a rent type string, exposed both as public fields and
 * through plain getters and setters.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

public class SettleActionData {
    public Long categoryId;
    public String rentType;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getRentType() {
        return rentType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }
}
