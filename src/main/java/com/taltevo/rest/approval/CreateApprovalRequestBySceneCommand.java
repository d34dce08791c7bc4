/*
 * Holds what a client sends to file an approval request in a scene, as a mutable bean with a
 * getter and setter for each private field and no checks of its own. Every field starts null and
 * stays null until its setter is called, so a sender leaves a value out by not setting it. Both
 * lists are kept as the references passed in, so later changes by the caller show through.
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.approval;

import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Files an approval request (leave, overtime, exception) from the current scene.
 */
public class CreateApprovalRequestBySceneCommand {
    /**
     * Same kind of scene token that ListApprovalCategoryBySceneCommand sends when listing
     * categories.
     */
    private String sceneToken;
    private Byte approvalType;
    private Long categoryId;
    private String reason;
    /**
     * Kept as a raw String; nothing in this class parses or checks it.
     */
    private String contentJson;
    private Long effectiveDate;
    /**
     * A Double, so fractions of an hour fit; null means the value was not given.
     */
    private Double hourLength;
    private List<TimeRange> timeRangeList;
    private List<AttachmentDescriptor> attachmentList;

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public Byte getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(Byte approvalType) {
        this.approvalType = approvalType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public Long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Double getHourLength() {
        return hourLength;
    }

    public void setHourLength(Double hourLength) {
        this.hourLength = hourLength;
    }

    public List<TimeRange> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRange> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public List<AttachmentDescriptor> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AttachmentDescriptor> attachmentList) {
        this.attachmentList = attachmentList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
