/*
 * Maps the two payer kinds to the byte codes 0 and 1, and fromCode gives the reverse lookup.
 */
package com.taltevo.rest.general.order;

/**
 * Who pays a general order: the person or the enterprise.
 */
public enum GorderPayType {

    PERSON_PAY((byte)0),
    ENTERPRISE_PAY((byte)1);

    public Byte code;

    GorderPayType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static GorderPayType fromCode(Byte code) {
        for (GorderPayType t : GorderPayType.values()) {
            // Calls equals on the constant's own code, so a null argument fails every match and
            // returns null instead of throwing.
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
