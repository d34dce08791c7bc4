/*
 * Maps a lease promotion's byte status code to one of four states, from 0 initial through 3
 * offline leasing.
 */
package com.taltevo.rest.techpark.expansion;

/**
 *<ul>
 * <li>0:初始</li>
 * <li>1:招租中</li>
 * <li>2:下架</li>
 *</ul>
 *
 */
public enum LeasePromotionStatus {
	
	
	/**
	 * INACTIVE(0)-初始
	 */
INACTIVE((byte) 0),
	
	
	/**
	 * RENTING(1)-招租中
	 */
RENTING((byte) 1),
	
	/**
	 * RENTAL(2)-已下架
	 */
RENTAL((byte) 2),
	
	/**
	 * OFFLINE(3)-线下租赁
	 */
OFFLINE((byte) 3);
	
	
	public byte code;
	private LeasePromotionStatus (byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
    /**
     * Scans in declaration order; 3 gives OFFLINE, while codes outside 0 to 3, such as 4, give
     * null.
     */
    public static LeasePromotionStatus fromType(byte Type) {
    	for (LeasePromotionStatus leasePromotionStatus : LeasePromotionStatus.values()) {
    		if (leasePromotionStatus.getCode() == Type) {
    			return leasePromotionStatus;
    		}
    	}
    	
    	return null;
    }
}
