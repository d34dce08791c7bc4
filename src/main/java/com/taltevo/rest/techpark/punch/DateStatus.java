/*
 * Maps WORKDAY to 0 and HOLIDAY to 1; fromCode takes a primitive byte, so it needs no null check,
 * and returns null for unmatched codes.
 */
package com.taltevo.rest.techpark.punch;

public enum DateStatus {
	WORKDAY((byte)0), HOLIDAY((byte)1);

    public byte code;
    private DateStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return code;
    }
    public static DateStatus fromCode(byte code) {
        for(DateStatus type : DateStatus.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

}
