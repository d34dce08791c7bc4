/*
 * Lists three comment states, each tied to a byte code from 0 to 2.
 */
package com.taltevo.rest.news;

public enum CommentStatus {
    INACTIVE((byte) 0),
    WAITING_FOR_CONFIRMATION((byte) 1),
    ACTIVE((byte) 2);
    
    public byte code;
    
    private CommentStatus(byte code) {
        this.code = code;
    }
    
    /**
     * Scans values() in declaration order for a matching code; null input or an unknown code such
     * as 5 returns null.
     */
    public CommentStatus fromCode(Byte status) {
        
        if(status != null) {
            for( CommentStatus theStatus : CommentStatus.values()) {
                if(status.byteValue() == theStatus.getCode()) {
                    return theStatus;
                }
            }
        }
        
        return null;
    }

    public byte getCode() {
        return code;
    }
    
}
