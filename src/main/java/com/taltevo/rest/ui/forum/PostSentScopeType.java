/*
 * Ties each publish scope to a string code, "discovery" or "ga", that fromCode looks up.
 */
package com.taltevo.rest.ui.forum;

/**
 * 发布
 */
public enum PostSentScopeType {
	DISCOVERY("discovery"),//发现
	GA("ga");//公告
	
	public String code;
	
	private PostSentScopeType(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
	/**
	 * Runs a case-sensitive equals scan; an unknown code, or null, matches no constant and returns
	 * null.
	 */
	public static PostSentScopeType fromCode(String code) {
		for (PostSentScopeType type : PostSentScopeType.values()) {
			if (type.getCode().equals(code)) {
				return type;
			}
		}
		return null;
	}
}
