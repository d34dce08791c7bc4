/*
 * Maps byte codes 1 and 2 to the two sections, park introduction and lease promotion; no constant
 * uses code 0.
 */
package com.taltevo.rest.techpark.expansion;

/**
 *<ul>
 * <li>1:园区介绍</li>
 * <li>2: 租售标识</li>
 * 
 *</ul>
 *
 */
public enum LeasePromotionOrder {
	
	/**
	 * PARK_INTRODUCE(1)-园区介绍
	 */
PARK_INTRODUCE((byte) 1),
	
	/**
	 * LEASE_PROMOTION(2)-租售标识
	 */
LEASE_PROMOTION((byte) 2);
	
	
	public byte code;
	private LeasePromotionOrder (byte code) {
		this.code = code;
	}
	
	public byte getCode() {
		return this.code;
	}
	
    /**
     * Linear scan of values(); 2 gives LEASE_PROMOTION, and 0 or any other unlisted code gives
     * null.
     */
    public static LeasePromotionOrder fromType(byte Type) {
    	for (LeasePromotionOrder leasePromotionOrder : LeasePromotionOrder.values()) {
    		if (leasePromotionOrder.getCode() == Type) {
    			return leasePromotionOrder;
    		}
    	}
    	
    	return null;
    }
}
