/*
 * Flat preview view of an activity post. Nearly every value, counts and times included, is kept as
 * a display string, so formatting happens before the setters are called. The attachment list
 * starts empty and the status is a boxed byte. Public fields and accessors reach the same storage,
 * and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GetPreviewInfoByPostIdResponse {
	
	public String createUser;
    
    public String subject;
    
    public String description;
    
    public String location;
    
    public String activityTime;
    
    /**
     * Starts as an empty ArrayList, so a fresh instance returns a non-null list and callers can
     * add to it directly.
     */
    public List<AttachmentDTO> attachments = new ArrayList<AttachmentDTO>();
    
    /**
     * Held as text, like maxQuantity and minQuantity, so no arithmetic or range check happens
     * here.
     */
    public String signUpCount;
    
	public String posterUrl;
    
    public String createrPhone;
    
    public String maxQuantity;
    
    public String minQuantity;
    
    public String previewTime;
    
    /**
     * Separate from previewPeople; each has its own getter and setter, and setting one leaves the
     * other untouched.
     */
    public String previewPreople;
    
	public String contentType;
	
	public String previewPeople;
	
	public String tag;
	
	public String remark;
    
    public String createTime;
    
    /**
     * The only non-string scalar here; it is boxed, so null means nothing has set it.
     */
    public Byte status;

	public String getActivityTime() {
		return activityTime;
	}

	public List<AttachmentDTO> getAttachments() {
		return attachments;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public String getCreaterPhone() {
		return createrPhone;
	}

	public String getDescription() {
		return description;
	}

	public String getLocation() {
		return location;
	}

	public String getMaxQuantity() {
		return maxQuantity;
	}

	public String getMinQuantity() {
		return minQuantity;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public String getPreviewPeople() {
		return previewPeople;
	}

	public String getPreviewPreople() {
		return previewPreople;
	}

	public String getPreviewTime() {
		return previewTime;
	}

	public String getRemark() {
		return remark;
	}

	public String getSignUpCount() {
		return signUpCount;
	}

	public Byte getStatus() {
		return status;
	}

	public String getSubject() {
		return subject;
	}

	public String getTag() {
		return tag;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show up
	 * here, and passing null replaces the initial empty list with null.
	 */
	public void setAttachments(List<AttachmentDTO> attachments) {
		this.attachments = attachments;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setCreaterPhone(String createrPhone) {
		this.createrPhone = createrPhone;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMaxQuantity(String maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public void setMinQuantity(String minQuantity) {
		this.minQuantity = minQuantity;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public void setPreviewPeople(String previewPeople) {
		this.previewPeople = previewPeople;
	}

	public void setPreviewPreople(String previewPreople) {
		this.previewPreople = previewPreople;
	}

	public void setPreviewTime(String previewTime) {
		this.previewTime = previewTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSignUpCount(String signUpCount) {
		this.signUpCount = signUpCount;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
