/*
 * Maps each relation to a fixed byte code, which is read through getCode or the public code field.
 */
package com.taltevo.rest.generaltask;

/**
 * How the current user relates to a task: to do, done, applied for, or copied to.
 */
public enum GeneralTaskRelationType {
    TODO_LIST((byte) 1),
    DONE_LIST((byte) 2),
    APPLY((byte) 3),
    CARBON_COPY((byte) 4);

    public byte code;

    private GeneralTaskRelationType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * After the null check, this scans values() and compares each code with the unboxed argument.
     * fromCode((byte) 3) gives APPLY, while null or an unused code such as 5 gives null.
     */
    public static GeneralTaskRelationType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GeneralTaskRelationType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
