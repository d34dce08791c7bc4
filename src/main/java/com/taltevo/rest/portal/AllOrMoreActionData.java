/*
 * Mutable holder for an action's align and type strings and its defUri and defUrl targets, with
 * toString rendering through StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class AllOrMoreActionData {

	/**
	 * A free-form string: the setter takes any value, including one that no AlignType code
	 * matches.
	 */
	public String align;
	public String type;
	
	//正常跳转(指定内容)
	public String defUri;
	
	public String defUrl;

	public String getAlign() {
		return align;
	}

	public String getDefUri() {
		return defUri;
	}

	
	public String getDefUrl() {
		return defUrl;
	}

	public String getType() {
		return type;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setDefUri(String defUri) {
		this.defUri = defUri;
	}

    public void setDefUrl(String defUrl) {
        this.defUrl = defUrl;
    }
	
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
