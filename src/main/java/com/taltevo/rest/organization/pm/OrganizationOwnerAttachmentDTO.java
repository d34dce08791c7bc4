/*
 * Describes one file attached to an owner record, linking the attachment id to an owner id and
 * holding the file's name, content URI, URL and creation time. The values are plain fields with
 * getters and setters, and there is no toString override.
 */
package com.taltevo.rest.organization.pm;

import java.sql.Timestamp;

public class OrganizationOwnerAttachmentDTO {
	
	public Long id;
	
	public Long ownerId;
	
	public String attachmentName;
	
	/**
	 * contentUri and contentUrl are independent fields, and neither is derived from the other
	 * here, so each must be set on its own.
	 */
	public String contentUri;
	
	public String contentUrl;
	
	public Timestamp createTime;
	

	public Long getId() {
		return id;
	}

	public Long getOwnerId() {
		return ownerId;
	}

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

	public void setId(Long id) {
		this.id = id;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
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
	
	
}
