/*
 * Pairs two TargetDTO references, one for the customer side and one for the servicer side of a
 * chat group, with plain accessors.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.asset.TargetDTO;

public class ChatGroupDTO {

	public TargetDTO customer;
	public TargetDTO servicer;

	public TargetDTO getCustomer() {
		return this.customer;
	}

	public TargetDTO getServicer() {
		return this.servicer;
	}

	public void setCustomer(TargetDTO customer) {
		this.customer = customer;
	}

	public void setServicer(TargetDTO servicer) {
		this.servicer = servicer;
	}
}
