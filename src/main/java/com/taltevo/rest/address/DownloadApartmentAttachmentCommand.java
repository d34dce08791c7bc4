/*
 * Names one attachment to fetch by its id together with an address id. Neither field is checked,
 * so both may be null, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class DownloadApartmentAttachmentCommand {

	public Long addressId;
	
	public Long attachmentId;
	
	public Long getAddressId() {
		return addressId;
	}

	public Long getAttachmentId() {
		return attachmentId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public void setAttachmentId(Long attachmentId) {
		this.attachmentId = attachmentId;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
