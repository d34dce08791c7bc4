/*
 * Lists three check modes, each bound to a byte code from 0 to 2, with a lookup from a code back
 * to its constant.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

public enum ArchivesOperationCheckFlag {
    NONE((byte)0),
    ARCHIVES((byte)1),
    APPROVAL((byte)2);
    public Byte code;

    ArchivesOperationCheckFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static ArchivesOperationCheckFlag fromCode(Byte code) {
        if(code != null) {
            for(ArchivesOperationCheckFlag flag : ArchivesOperationCheckFlag.values()) {
                // getCode returns a Byte, so it is unboxed here; fromCode((byte)2) yields
                // APPROVAL, and null or 3 falls through to null.
                if(code.byteValue() == flag.getCode()) {
                    return flag;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
