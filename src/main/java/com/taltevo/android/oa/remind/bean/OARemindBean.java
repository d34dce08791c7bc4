/*
 * Holds one reminder as shown in the reminder lists: its display name, category name and colour,
 * plan date, time and description, status and repeat type, sharing details, source and route, and
 * the id and status of the tracked source reminder. Identity rests on id alone, so equals and
 * hashCode treat two beans with the same id as the same reminder, for example in a set or as a map
 * key. Natural order sorts by defaultOrder from highest to lowest and ignores id.
 */
package com.taltevo.android.oa.remind.bean;

import androidx.annotation.NonNull;

import com.taltevo.rest.remind.ShareMemberDTO;

import java.util.List;

public class OARemindBean implements Comparable<OARemindBean> {

    /**
     * The only field that equals and hashCode use, so it must be set before a bean is compared or
     * hashed and must not change while the bean is held in a hash-based collection.
     */
    public Long id;
    /**
     * The sort key for compareTo; it must be non-null on both beans being compared, because the
     * comparison unboxes it.
     */
    public Integer defaultOrder;
    public String remindDisplayName;
    public Long remindCategoryId;
    public Long remindTime;//提醒时间
    public Long planDate; //计划日期
    public Long planTime; //计划时间
    public String planDescription; //计划描述
    public Byte status;
    public Byte repeatType;
    public String displayCategoryName;//type对应的名字
    public String displayColour;//type对应的颜色
    public String contactName;
    public String shareShortDisplay;
    public Integer shareCount;//共享人数
    public List<ShareMemberDTO> shareToMembers;
    public Long ownerUserId;
    public String sourceName;
    public String sourceType;
    public String sourceIconUrl;
    public String routeUrl;
    public Integer remindTypeId;
    public Long trackRemindId;//源提醒ID
    public Byte trackStatus;//源提醒状态

    /**
     * The empty constructor lets a bean be created first and then filled through the setters or
     * the public fields.
     */
    public OARemindBean() {
    }

    public String getContactName() {
        return contactName;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public String getDisplayCategoryName() {
        return displayCategoryName;
    }

    public String getDisplayColour() {
        return displayColour;
    }

    public Long getId() {
        return id;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public String getSourceIconUrl() {
        return sourceIconUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getTrackRemindId() {
        return trackRemindId;
    }

    public Byte getTrackStatus() {
        return trackStatus;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
    }

    public void setDisplayColour(String displayColour) {
        this.displayColour = displayColour;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public void setSourceIconUrl(String sourceIconUrl) {
        this.sourceIconUrl = sourceIconUrl;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTrackRemindId(Long trackRemindId) {
        this.trackRemindId = trackRemindId;
    }

    public void setTrackStatus(Byte trackStatus) {
        this.trackStatus = trackStatus;
    }

    /**
     * Returns 1 when this bean's order is lower, so sorting puts larger defaultOrder values first:
     * orders 1, 5, 3 sort to 5, 3, 1. Equal orders compare as 0, so a stable sort such as
     * Collections.sort keeps those beans in their input order.
     */
    @Override
    public int compareTo(@NonNull OARemindBean o) {
        if(this.getDefaultOrder() < o.getDefaultOrder()){
            return 1;
        }else if(this.getDefaultOrder() > o.getDefaultOrder()){
            return -1;
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // Uses id alone, matching equals, so equal beans always share a hash code; a non-null id
        // is required.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // An exact class match, not instanceof, so a subclass instance never equals an
        // OARemindBean even when the ids match.
        if(obj != null && OARemindBean.class == obj.getClass()){
            final OARemindBean o = (OARemindBean)obj;
            // The ids are compared by value, so two separately built beans for the same reminder
            // are equal.
            return id.equals(o.id);
        }
        return false;
    }
}
