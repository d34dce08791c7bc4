/*
 * Two-valued flag with byte codes, ALL as 1 and PART as 0, plus a lookup from code back to
 * constant.
 */
package com.taltevo.rest.openapi.shenzhou;

public enum SyncFlag {

    ALL((byte)1), PART((byte)0);

    /**
     * Compares by byteValue and returns null for a null code or anything other than 0 or 1.
     */
    public static SyncFlag fromCode(Byte code) {
        if(code != null) {
            for(SyncFlag type: SyncFlag.values()) {
                if(type.getCode().byteValue() == code.byteValue()) {
                    return type;
                }
            }
        }

        return null;
    }

    public Byte code;

    private SyncFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

}
