/*
 * Bundles a list of PunchWiFiDTO entries from the admin package with a QR-code token in one
 * mutable request object, rendered through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddPunchWifisCommand {
	/**
	 * The annotation names PunchWiFiDTO, matching the list's element type.
	 */
	@ItemType(PunchWiFiDTO.class)
	public List<PunchWiFiDTO> wifis;
	/**
	 * qrCodeToken
	 */
	public String qrToken;
	public String getQrToken() {
		return qrToken;
	}
	public List<PunchWiFiDTO> getWifis() {
		return wifis;
	}
	public void setQrToken(String qrToken) {
		this.qrToken = qrToken;
	}
	public void setWifis(List<PunchWiFiDTO> wifis) {
		this.wifis = wifis;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
