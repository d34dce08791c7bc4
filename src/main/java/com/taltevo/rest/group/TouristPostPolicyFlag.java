/*
 * Pairs byte codes with tourist post policies; fromCode maps a stored code back to its constant.
 */
package com.taltevo.rest.group;

public enum TouristPostPolicyFlag {
    INTERACT((byte)1),
    HIDE((byte)2);

    private byte code;

    TouristPostPolicyFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static TouristPostPolicyFlag fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (TouristPostPolicyFlag t : TouristPostPolicyFlag.values()) {
            // Unboxes code here, so the null check above must come first; unmatched codes fall
            // through to null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
