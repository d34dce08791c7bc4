/*
 * Describes a Wi-Fi network accepted for punching, identified by SSID and MAC address. Its time
 * zone string is normalized when set.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class PunchWiFiDTO {
	public java.lang.Long id;
	public String ssid;
	public String macAddress;
	public String timeZone;

	public java.lang.Long getId() {
		return id;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getSsid() {
		return ssid;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setId(java.lang.Long id) {
		this.id = id;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setTimeZone(String timeZone) {
		// A null or empty zone defaults to +08:00, and a value without GMT gets GMT prefixed. For
		// example, "+09:00" becomes "GMT+09:00", while "GMT-05:00" is stored unchanged. Assigning
		// the public field directly skips this step.
		if (timeZone == null || timeZone.isEmpty())
			timeZone = "+08:00";
		this.timeZone = timeZone.indexOf("GMT") == -1 ? "GMT" + timeZone : timeZone;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
