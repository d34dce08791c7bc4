/*
 * Wraps an ArchivesNotificationDTO directly as the payload of a RestResponseBase subclass, with no
 * intermediate response class. The payload starts null.
 */
package com.taltevo.rest.archives;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.archives.ArchivesNotificationDTO}</li>
 * </ul>
 */
public class GetArchivesNotificationRestResponse extends RestResponseBase {
	
	public ArchivesNotificationDTO response;

	public ArchivesNotificationDTO getResponse() {
		return response;
	}

	public void setResponse(ArchivesNotificationDTO response) {
		this.response = response;
	}
}
