/*
 * Maps each constant to a lower-case string code, for example SELL_HOUSE to sell_house, read
 * through getCode.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Whether a listing is offered for rent or for sale.
 */
public enum HouseResourceType {
    RENT_HOUSE("rent_house"),
    SELL_HOUSE("sell_house");

    private String code;

    HouseResourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
