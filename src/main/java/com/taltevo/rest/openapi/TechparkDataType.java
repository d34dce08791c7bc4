/*
 * Maps four data kinds to the byte codes 1 to 4. fromCode scans values() linearly to turn a Byte
 * back into its constant and returns null for null or unmatched input.
 */
package com.taltevo.rest.openapi;

public enum TechparkDataType {

    BUILDING((byte)1), APARTMENT((byte)2), RENTING((byte)3), WAITING_FOR_RENTING((byte)4);

    public Byte code;

    TechparkDataType(Byte code) {
        this.code = code;
    }


    public static TechparkDataType fromCode(Byte code) {
        if (code == null) {
            return null;
        }

        for (TechparkDataType e : values()) {
            // Compares unboxed values, so fromCode((byte)3) finds RENTING whatever the identity of
            // the Byte objects.
            if (e.getCode().byteValue() == code.byteValue()) {
                return e;
            }
        }

        return null;
    }


    public Byte getCode() {
        return code;
    }
}
