/*
 * Maps the viewed and not-viewed states to one-byte codes and back; fromCode scans the constants
 * in order.
 */
package com.taltevo.rest.customer;

public enum SyncResultViewedFlag {

	NOT_VIEWED((byte)0), VIEWED((byte)1);
	
    public byte code;
    
    private SyncResultViewedFlag(byte code) {
        this.code = code;
    }
    
	public byte getCode() {
		return code;
	}
	
    /**
     * Returns null for a null argument or for any byte other than 0 or 1, so callers must handle
     * an absent result.
     */
    public static SyncResultViewedFlag fromCode(Byte taskStatus) {
        if(taskStatus != null) {
            for(SyncResultViewedFlag val : SyncResultViewedFlag.values()) {
                if(val.code == taskStatus.byteValue()) {
                    return val;
                }
            }
        }
        
        return null;
    }
}
