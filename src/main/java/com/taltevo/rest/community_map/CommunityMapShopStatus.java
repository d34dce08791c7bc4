/*
 * Byte-coded shop status where 0 is inactive and 2 is active. fromCode scans the constants and
 * returns null for any other byte, including 1.
 */
package com.taltevo.rest.community_map;

/**
 * 
 * 商铺状态
 * 
 */
public enum CommunityMapShopStatus {
	
	//未激活
	INACTIVE((byte) 0),
	//已激活
	ACTIVE((byte) 2);
	
	public byte code;
	
	private CommunityMapShopStatus(byte code) {
		this.code = code;
	}
	
	public static CommunityMapShopStatus fromCode(byte code) {
		for(CommunityMapShopStatus s : CommunityMapShopStatus.values()) {
			if(s.getCode() == code) {
				return s;
			}
		}
		return null;
	}

	public byte getCode() {
		return this.code;
	}

}
