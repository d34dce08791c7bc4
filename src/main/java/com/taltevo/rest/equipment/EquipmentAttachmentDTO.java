/*
 * Describes one file attached to a piece of equipment: its type code, name, content type, a stored
 * URI and a URL, and who created it and when. All fields are public with plain accessors, and
 * toString renders them as JSON.
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class EquipmentAttachmentDTO {
	public Long    id;
	/**
	 * A nullable Byte type code; no mapping to named kinds is given here.
	 */
	public Byte    attachmentType;
	public String  name;
	public String  contentType;
	/**
	 * contentUri and contentUrl are separate fields, each set on its own, and neither is derived
	 * from the other in this class.
	 */
	public String  contentUri;
	public String  contentUrl;
	public Long    equipmentId;
	public Long    creatorUid;
	/**
	 * java.sql.Timestamp keeps fractional seconds down to nanoseconds; the JSON form depends on
	 * how StringHelper serialises it.
	 */
	public Timestamp  createTime;
	public Byte getAttachmentType() {
		return attachmentType;
	}
	public String getContentType() {
		return contentType;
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
	public Long getCreatorUid() {
		return creatorUid;
	}
	public Long getEquipmentId() {
		return equipmentId;
	}
	public Long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setAttachmentType(Byte attachmentType) {
		this.attachmentType = attachmentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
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
	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}
	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * Every field is included, so null fields such as a missing URL also pass through
	 * StringHelper's JSON serialisation.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
