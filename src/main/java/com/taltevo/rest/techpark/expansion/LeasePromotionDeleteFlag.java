/*
 * Maps a registration's stored byte code to whether deleting it is allowed: 0 means not allowed, 1
 * allowed.
 */
package com.taltevo.rest.techpark.expansion;

/**
 *<ul>
 * <li>0:不支持刪除该报名</li>
 * <li>1:支持刪除该报名</li>
 * 
 *</ul>
 *
 */
public enum LeasePromotionDeleteFlag {
	
	/**
	 * NOTSUPPROT(0)-不支持刪除该报名
	 */
NOTSUPPROT((byte) 0),
	
	
	/**
	 * SUPPROT(1)-支持刪除该报名
	 */
SUPPROT((byte) 1);
	
	
	public byte code;
	private LeasePromotionDeleteFlag (byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
    /**
     * Scans values() in order; 1 yields SUPPROT, and any code other than 0 or 1 yields null.
     */
    public static LeasePromotionDeleteFlag fromType(byte Type) {
    	for (LeasePromotionDeleteFlag leasePromotionOrder : LeasePromotionDeleteFlag.values()) {
    		if (leasePromotionOrder.getCode() == Type) {
    			return leasePromotionOrder;
    		}
    	}
    	
    	return null;
    }
}
