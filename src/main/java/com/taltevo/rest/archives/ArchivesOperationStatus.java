/*
 * Names the states of an operation (cancelled, pending approval, executed), each stored as a byte
 * code from 0 to 2.
 */
package com.taltevo.rest.archives;

public enum ArchivesOperationStatus {

    CANCEL((byte)0),
    PENDING((byte)1), // 审批中
    COMPLETE((byte)2); // 执行完成

    public Byte code;

    private ArchivesOperationStatus(byte code) {
        this.code = code;
    }

    public static ArchivesOperationStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        for(ArchivesOperationStatus source : values()) {
            // Compares unboxed values, so fromCode((byte)1) returns PENDING; null returns early
            // and unknown codes give null.
            if(code.byteValue() == source.code.byteValue()) {
                return source;
            }
        }
        return null;
    }

    public byte getCode() {
        return this.code;
    }
}
