/*
 * Maps policy category constants to byte codes 0 to 4, with fromCode doing the reverse lookup.
 */
package com.taltevo.rest.policy;

public enum PolicyCategoryType {
    //类别 1科技创新  2建筑优批 3制造业扶持 4新兴产业扶持
    OTHER((byte) 0), TECH((byte) 1), CONSTRUCT((byte) 2), MANU((byte) 3), EMERGING((byte) 4);

    public byte code;

    private PolicyCategoryType(byte code) {
        this.code = code;
    }

    /**
     * Scans values() in order; a null input or a code with no match both yield null. For example,
     * 3 gives MANU and 7 gives null.
     */
    public static PolicyCategoryType fromCode(Byte code) {
        if (code != null) {
            for (PolicyCategoryType type : values()) {
                if (code.byteValue() == type.getCode()) {
                    return type;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

}
