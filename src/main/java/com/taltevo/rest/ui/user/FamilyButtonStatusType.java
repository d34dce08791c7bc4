/*
 * Hidden or shown button state, codes 0 and 1, with a lookup that accepts a nullable Byte.
 */
package com.taltevo.rest.ui.user;

/**
 * <ul>
 * <li> 0 : {@link #HIDDEN}:隐藏</li>
 * <li> 1 : {@link #SHOW}:显示</li>
 * </ul>
 */
public enum FamilyButtonStatusType {
    HIDDEN((byte)0), SHOW((byte)1);

    public byte code;

    private FamilyButtonStatusType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static FamilyButtonStatusType fromCode(Byte code) {
        // Null returns null directly, so this lookup takes boxed values as they are; codes other
        // than 0 or 1 also return null.
        if (code != null) {
            FamilyButtonStatusType[] values = FamilyButtonStatusType.values();
            for (FamilyButtonStatusType val : values) {
                if (code.byteValue() == val.getCode()) {
                    return val;
                }
            }

        }
        return null;
    }
}
