/*
 * Ties each relation to a byte code, and fromCode scans the constants to map a code back to its
 * relation.
 */
package com.taltevo.rest.family;

public enum NeighborhoodRelation {
    SAMEFLOOR((byte)1),
    SAMEBUILDING((byte)2);

    private byte code;

    NeighborhoodRelation(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static NeighborhoodRelation fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (NeighborhoodRelation t : NeighborhoodRelation.values()) {
            // The Byte unboxes for this comparison. For example, fromCode((byte)2) gives
            // SAMEBUILDING, while an unknown code such as 3 returns null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
