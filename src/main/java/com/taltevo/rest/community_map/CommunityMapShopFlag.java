/*
 * Byte-coded shop flag, 1 for inside the community and 2 for outside per the constant comments,
 * with fromCode mapping a byte back.
 */
package com.taltevo.rest.community_map;

/**
 * 商铺标记位代码
 * 
 */
public enum CommunityMapShopFlag {
	
	//小区内商铺
	OPEN_IN_BIZ((byte) 1),
	//小区外商铺
	NOT_OPEN_IN_BIZ((byte) 2);
	
	public byte code;
	
	private CommunityMapShopFlag(byte code) {
		this.code = code;
	}
	
	/**
	 * Any byte other than 1 or 2 returns null.
	 */
	public static CommunityMapShopFlag fromCode(byte code) {
		for(CommunityMapShopFlag s : CommunityMapShopFlag.values()) {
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
