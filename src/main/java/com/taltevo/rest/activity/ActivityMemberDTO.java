/*
 * One roster entry for an activity, as listed in ActivityListResponse.roster; each field is public
 * with a getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One person signed up to an activity.
 */
public class ActivityMemberDTO {

    public Long id;

    public Long uid;

    public Long familyId;

    public String userName;

    public String userAvatar;

    /**
     * A list, so one member can carry several phone numbers; the setter stores the given reference
     * without copying it.
     */
    public List<String> phone;

    public Byte checkinFlag;

    /**
     * confirmFlag is an Integer while checkinFlag, creatorFlag and payFlag are Bytes, so its
     * values cannot be compared with the others without conversion.
     */
    public Integer confirmFlag;

    /**
     * Shares its name with ActivityListResponse.creatorFlag, but is a Byte here and an Integer
     * there, so comparisons need unboxing to a common type.
     */
    public Byte creatorFlag;

    public Byte payFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Byte getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(Byte creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public Byte getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Byte payFlag) {
        this.payFlag = payFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
