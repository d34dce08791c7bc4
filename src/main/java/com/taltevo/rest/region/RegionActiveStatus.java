/*
 * Maps the region active states to the byte codes 0 and 1. fromCode reverses the mapping with a
 * switch, returning null for a null code or an unknown one such as 2.
 */
package com.taltevo.rest.region;

public enum RegionActiveStatus {

    UNACTIVE((byte) 0), ACTIVE((byte) 1);

    public byte code;

	private RegionActiveStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static RegionActiveStatus fromCode (Byte code) {
        if(code == null) {
            return null;
        }

        switch(code) {
            case 0: return UNACTIVE;
            case 1: return ACTIVE;
            default:  return null;
        }
    }
    
}
