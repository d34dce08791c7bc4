/*
 * Gives each relocation request state a one-byte code and a display text, and fromCode turns a
 * byte back into its constant.
 */
package com.taltevo.rest.relocation;

public enum RelocationRequestStatus {
    CANCELED((byte)0, "已取消"),
    
    COMPLETED((byte)1, "已完成"),
    
    PROCESSING((byte)2, "处理中");
    
    public byte code;
    public String description;
    
    private RelocationRequestStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public String getDescription() {
        return this.description;
    }
    
    /**
     * Scans values() in order and returns the first constant whose code matches, so 2 gives
     * PROCESSING; a null code or an unknown byte such as 5 gives null.
     */
    public static RelocationRequestStatus fromCode(Byte code) {
        if (code != null) {
            for (RelocationRequestStatus status : RelocationRequestStatus.values()) {
                if (status.code == code.byteValue()) {
                    return status;
                }
            }
        }
        return null;
    }
}
