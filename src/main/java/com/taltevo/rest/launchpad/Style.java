/*
 * Names six launch pad styles by string codes.
 */
package com.taltevo.rest.launchpad;

public enum Style {
	DEFAULT("Default"),
	METRO("Metro"),
	LIGHT("Light"),
	GALLERY("Gallery"),
	COLLECTION("Collection"),
    TAB("Tab");

	public String code;
	
	private Style(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return this.code;
	}
	
	/**
	 * The match is exact and case-sensitive: "Metro" gives METRO, but "metro" or null gives null.
	 */
	public static Style fromCode(String code) {
		for(Style s : Style.values()) {
			if(s.getCode().equals(code)) {
				return s;
			}
		}
		
		return null;
	}
}
