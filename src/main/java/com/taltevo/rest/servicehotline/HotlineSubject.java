/*
 * Describes a hotline subject as a title plus a layout type and a service type, both held as
 * single-byte codes; toString serializes it to JSON through StringHelper.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

public class HotlineSubject {

	public String title;

	public Byte layoutType;

	public Byte serviceType;

	public String getTitle() {
		return title;
	}

	public Byte getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(Byte layoutType) {
		this.layoutType = layoutType;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
