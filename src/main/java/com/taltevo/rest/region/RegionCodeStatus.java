/*
 * Mirrors RegionActiveStatus for region codes, with UNACTIVE as 0 and ACTIVE as 1. fromCode
 * switches on the unboxed byte and returns null for null or any other value.
 */
package com.taltevo.rest.region;

public enum RegionCodeStatus {

    UNACTIVE((byte) 0), ACTIVE((byte) 1);

    public byte code;

	private RegionCodeStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static RegionCodeStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case 0:
                return UNACTIVE;
            case 1:
                return ACTIVE;
            default:
                return null;
        }
    }
    
}
