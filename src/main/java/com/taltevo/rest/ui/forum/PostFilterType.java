/*
 * Ties each filter kind to a lowercase string code that fromCode looks up.
 */
package com.taltevo.rest.ui.forum;

/**
 * 筛选类型
 */
public enum PostFilterType {
	DISCOVERY("discovery"),//发现
	GA_NOTICE("ga_notice");//公告
	
	public String code;
	
	private PostFilterType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
	/**
	 * Compares each constant's code with equals, so matching is case-sensitive: "Discovery" or
	 * null both return null.
	 */
	public static PostFilterType fromCode(String code) {
		for (PostFilterType type : PostFilterType.values()) {
			if (type.getCode().equals(code)) {
				return type;
			}
		}
		return null;
	}
}
