/*
 * Holds one charge user as a uid and a name, with public fields, accessors and a JSON toString.
 */
package com.taltevo.rest.officecubicle;

import com.taltevo.util.StringHelper;

public class ChargeUserDTO {
	/**
	 * chargeUid is a boxed Long, so it may be null when the user is unset.
	 */
	public Long chargeUid;
    public String chargeName;
	
    public Long getChargeUid() {
		return chargeUid;
	}

	public void setChargeUid(Long chargeUid) {
		this.chargeUid = chargeUid;
	}

	public String getChargeName() {
		return chargeName;
	}

	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	/**
	 * StringHelper renders both fields as JSON in place of the default identity string.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
