/*
 * Single-constant enum that pairs TECHPARK with the numeric code 100000 and looks it up by that
 * code.
 */
package com.taltevo.rest.community;

public enum  CommunityAppType {
    TECHPARK(100000L);

    
    public long code;
    private CommunityAppType(long code) {
        this.code = code;
    }

    public long getCode() {
        return this.code;
    }
    
    /**
     * Compares unboxed values rather than Long references, so any Long equal to 100000 matches,
     * while null or any other value returns null.
     */
    public static CommunityAppType fromCode(Long code) {
    	if(code != null) {
	        for(CommunityAppType p : CommunityAppType.values()) {
	            if(p.getCode() == code.longValue()) {
	                return p;
	            }
	        }
        } 
        return null;
    }
    
}
