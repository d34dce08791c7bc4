/*
 * Enumerates nine data kinds, each tied to a fixed byte code from 1 to 9, with fromCode mapping a
 * code back to its constant.
 */
package com.taltevo.rest.openapi.shenzhou;

public enum DataType {

    COMMUNITY((byte)1), BUILDING((byte)2), APARTMENT((byte)3), ENTERPRISE((byte)4), INDIVIDUAL((byte)5),
    APARTMENT_LIVING_STATUS((byte)6), CONTRACT((byte)7), BILL((byte)8), CHARGE_ITEM((byte)9);

    /**
     * Linear scan over values(), comparing by byteValue so Byte identity does not matter:
     * fromCode((byte)3) gives APARTMENT, while null or (byte)10 gives null.
     */
    public static DataType fromCode(Byte code) {
        if(code != null) {
            for(DataType type: DataType.values()) {
                if(type.getCode().byteValue() == code.byteValue()) {
                    return type;
                }
            }
        }

        return null;
    }

    public Byte code;

    private DataType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

}
