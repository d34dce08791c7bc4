/*
 * Carries what a client sees of one remind, as public fields with plain accessors. The setters
 * only assign: nothing checks values, derives one field from another, or copies the share list,
 * which stays shared with whoever set it. Several fields repeat data other types also hold, such
 * as the category name and colour and the remind type name, so this object is a snapshot of values
 * and has to be refilled when their sources change.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * One remind: plan, schedule, category, status, sharing and the remind it follows.
 */
public class RemindDTO {

    public Long id;

    /**
     * defaultOrder is a nullable Integer like the one in RemindCategoryDTO; nothing here keeps it
     * consistent with the order sent by BatchSortRemindCommand.
     */
    public Integer defaultOrder;

    /**
     * remindDisplayName and remindTypeId mirror the two fields of RemindSettingDTO; nothing here
     * checks that they belong to the same setting.
     */
    public String remindDisplayName;

    public Long remindCategoryId;

    /**
     * remindTime, planDate and planTime are independent nullable Longs; none is derived from the
     * others here.
     */
    public Long remindTime;

    public Long planDate;

    public Long planTime;

    public String planDescription;

    /**
     * status and repeatType are nullable Bytes, the width of RemindStatus and RemindRepeatType
     * codes; unboxing a null one throws NullPointerException.
     */
    public Byte status;

    public Byte repeatType;

    /**
     * displayCategoryName and displayColour are copies held beside remindCategoryId, not looked up
     * from it, so they can differ from that category's current name and colour.
     */
    public String displayCategoryName;

    public String displayColour;

    public String contactName;

    /**
     * shareShortDisplay and shareCount are set independently of shareToMembers, so shareCount need
     * not equal that list's size.
     */
    public String shareShortDisplay;

    public Integer shareCount;

    @ItemType(ShareMemberDTO.class)
    public List<ShareMemberDTO> shareToMembers;

    /**
     * ownerUserId is the owner field on this response side; the request commands call theirs
     * ownerId.
     */
    public Long ownerUserId;

    /**
     * sourceName, sourceType, sourceIconUrl and routeUrl are plain strings that nothing here
     * checks or builds.
     */
    public String sourceName;

    public String sourceType;

    public String sourceIconUrl;

    public String routeUrl;

    public Integer remindTypeId;

    /**
     * trackRemindId and trackStatus are nullable; left unset, both stay null rather than 0.
     */
    public Long trackRemindId;

    public Byte trackStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public String getDisplayCategoryName() {
        return displayCategoryName;
    }

    public void setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
    }

    public String getDisplayColour() {
        return displayColour;
    }

    public void setDisplayColour(String displayColour) {
        this.displayColour = displayColour;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceIconUrl() {
        return sourceIconUrl;
    }

    public void setSourceIconUrl(String sourceIconUrl) {
        this.sourceIconUrl = sourceIconUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public Long getTrackRemindId() {
        return trackRemindId;
    }

    public void setTrackRemindId(Long trackRemindId) {
        this.trackRemindId = trackRemindId;
    }

    public Byte getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(Byte trackStatus) {
        this.trackStatus = trackStatus;
    }
}
