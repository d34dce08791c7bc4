/*
 * Maps numeric selector codes to selector kinds; fromCode returns ALL for a null code and
 * CUSTOM_TAG for any code matching no constant, such as 5.
 */
package com.taltevo.rest.enterprisemoment;

public enum SelectorType {
	ALL(0L), PUBLISH_BY_SELF(-1L), FAVOURITE_BY_SELF(-2L), COMMENT_BY_SELF(-3L), CUSTOM_TAG(-4L);

	public long code;

	private SelectorType(long code) {
		this.code = code;
	}

	public long getCode() {
		return code;
	}
	
	public static SelectorType fromCode(Long code){
		if(code == null){
			return ALL;
		}
		for(SelectorType status : SelectorType.values()){
			if(status.getCode() == code){
				return status;
			}
		}
		return CUSTOM_TAG;
	}

}
