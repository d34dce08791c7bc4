/*
 * Gives each card-request handling mode an Integer code from 0 to 3; fromCode maps a stored code
 * back to its mode.
 */
package com.taltevo.rest.parking;

/**
 * How a parking lot handles card requests: not at all, by queue, by review, or by workflow.
 */
public enum ParkingRequestFlowType {

    FORBIDDEN(0),
    QUEQUE(1),
    SEMI_AUTOMATIC(2),
    INTELLIGENT(3);

    public Integer code;

    ParkingRequestFlowType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingRequestFlowType fromCode(Integer code) {
        // Takes an Integer, unlike the Byte-coded enums here, so code 2 must arrive as an Integer
        // to match SEMI_AUTOMATIC.
        for (ParkingRequestFlowType t : ParkingRequestFlowType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
