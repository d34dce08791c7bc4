/*
 * Names the operator roles for clearance and resolves a role from its string code, where each code
 * equals the constant's name.
 */
package com.taltevo.rest.parking.clearance;

public enum ParkingClearanceOperatorType {
    APPLICANT("APPLICANT"), @Deprecated PROCESSOR("PROCESSOR");

    public String code;

    ParkingClearanceOperatorType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Needs an exact, case-sensitive match: fromCode("APPLICANT") gives APPLICANT, while
     * "applicant" or null gives null.
     */
    public static ParkingClearanceOperatorType fromCode(String code) {
        ParkingClearanceOperatorType[] values = ParkingClearanceOperatorType.values();
        for (ParkingClearanceOperatorType state : values) {
            if (state.getCode().equals(code)) {
                return state;
            }
        }
        return null;
    }
}
