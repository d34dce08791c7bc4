/*
 * Names attachment content kinds by a string code; image is the only one.
 */
package com.taltevo.rest.parking;

/**
 * Kind of an attachment's content.
 */
public enum ParkingContentType {

    IMAGE("image");

    public String code;

    ParkingContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingContentType fromCode(String code) {
        for (ParkingContentType t : ParkingContentType.values()) {
            // String equals is case-sensitive: "image" gives IMAGE, while "IMAGE" matches nothing
            // and returns null.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
