/*
 * Bundles a list of PunchGeoPointDTO entries with a QR-code token in one mutable request object,
 * rendered by StringHelper.toJsonString in toString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AddPunchPointsCommand {
	/**
	 * The annotation names PunchGeoPointDTO, the same class as the list's element type.
	 */
	@ItemType(PunchGeoPointDTO.class)
	public List<PunchGeoPointDTO> punchGeoPoints;
	/**
	 * qrCodeToken
	 */
	public String qrToken;
	public List<PunchGeoPointDTO> getPunchGeoPoints() {
		return punchGeoPoints;
	}
	public String getQrToken() {
		return qrToken;
	}
	public void setPunchGeoPoints(List<PunchGeoPointDTO> punchGeoPoints) {
		this.punchGeoPoints = punchGeoPoints;
	}
	public void setQrToken(String qrToken) {
		this.qrToken = qrToken;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
