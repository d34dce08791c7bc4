/*
 * Gives each review outcome a primitive byte code from 0 to 3, and fromStatus scans the constants
 * to turn a stored byte back into one.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public enum ReviewResult {
    NONE((byte)0), QUALIFIED((byte)1), UNQUALIFIED((byte)2), UNINITIALIZED((byte)3);

    public byte code;

    private ReviewResult(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a byte with no constant, such as 4 or -1, so callers must check the result.
     */
    public static ReviewResult fromStatus(byte status) {
        for(ReviewResult result: ReviewResult.values()) {
            if(result.getCode() == status) {
                return result;
            }
        }

        return null;
    }

    /**
     * Uses StringHelper's JSON form in place of the constant name; name() still gives the name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
