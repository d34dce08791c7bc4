/*
 * Names the two kinds of owner that a half-day time interval can have, each stored as a string
 * code that fromCode maps back to its constant.
 */
package com.taltevo.rest.rentalv2;

public enum RentalTimeIntervalOwnerType {

    DEFAULT_HALF_DAY("default_half_day"),
    RESOURCE_HALF_DAY("resource_half_day");

    public String code;

    RentalTimeIntervalOwnerType(String code){
        this.code=code;
    }

    public String getCode() {
        return code;
    }

    public static RentalTimeIntervalOwnerType fromCode(String code) {
        for(RentalTimeIntervalOwnerType status : values()) {
            // Calling equals on the constant's code means a null argument matches nothing and the
            // method returns null.
            if(status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }

}
