/*
 * Describes a file attached to a car record: its id, name, content URI, URL and creation time.
 * Unlike OrganizationOwnerAttachmentDTO, it carries no owner or car id, so whatever uses it must
 * keep that link elsewhere.
 */
package com.taltevo.rest.organization.pm;

import java.sql.Timestamp;

public class OrganizationOwnerCarAttachmentDTO {
	
	public Long id;

	public String attachmentName;
	
	public String contentUri;
	
	public String contentUrl;
	
	/**
	 * java.sql.Timestamp can also hold fractional-second precision.
	 */
	public Timestamp createTime;

	public String getAttachmentName() {
		return attachmentName;
	}

	public String getContentUri() {
		return contentUri;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getId() {
		return id;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public void setContentUri(String contentUri) {
		this.contentUri = contentUri;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
