/*
 * Maps byte status codes for an address to enum constants and back again through getCode.
 */
package com.taltevo.rest.address;

public enum AddressLivingStatus {
    INACTIVE((byte)0), ACTIVE((byte)1),OCCUPIED((byte)6);

    public byte code;

    private AddressLivingStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Returns null both for a null argument and for any byte other than 0, 1 or 6; for example, 6
     * gives OCCUPIED and 2 gives null.
     */
    public static AddressLivingStatus fromCode(Byte code) {
        if (code != null) {
            byte b = code.byteValue();
            switch (b) {
            case 0:
                return INACTIVE;

            case 1:
                return ACTIVE;

            case 6:
                return OCCUPIED;

            default:
                return null;
            }
        }

        return null;
    }
}
