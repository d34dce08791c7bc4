/*
 * Pairs each gender with a fixed byte code; getCode gives the code written into user data, and
 * fromCode walks the constants to turn a received code back into a gender.
 */
package com.taltevo.android.user.profile;

/**
 * A user's gender as its code is sent and stored.
 */
public enum Gender {
    SECRET((byte) 0),
    MALE((byte) 1),
    FEMALE((byte) 2);

    public byte code;

    Gender(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null or unknown code is SECRET.
     */
    public static Gender fromCode(Byte code) {
        if (code != null) {
            for (Gender gender : Gender.values()) {
                // The Byte is unboxed for this comparison, so codes match by value.
                if (gender.code == code) {
                    return gender;
                }
            }
        }
        return SECRET;
    }
}
