/*
 * Describes a single punch entry through fourteen nullable fields. Times, codes and their display
 * strings are set independently, and the class never derives one from another. The code that fills
 * an entry must keep the byte codes and their text in step: punchType with punchTypeDisplay, and
 * clockStatus with statusString. Entries are grouped into intervals by punchIntervalNo, the same
 * key that PunchIntevalLogDTO holds. Printing goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.util.StringHelper;

/**
 * One punch of a day: when, of which type and interval, its status and approval.
 */
public class PunchLogDTO {
    /**
     * This is the entry's id and may be null for an entry that has no id yet.
     */
    private Long id;
    /**
     * The actual punch time and the rule time are both Longs in a unit the class does not record.
     * Comparing them only makes sense if the filling code uses the same unit for both.
     */
    private Long punchTime;
    private Long ruleTime;
    /**
     * The byte code and its display string are separate fields, so changing one leaves the other
     * unchanged.
     */
    private Byte punchType;
    private String punchTypeDisplay;
    /**
     * This is the key under which PunchIntevalLogDTO groups the entry.
     */
    private Integer punchIntervalNo;
    /**
     * clockStatus is a byte code, and statusString is the text shown for it. Nothing here ties the
     * two together.
     */
    private Byte clockStatus;
    private String statusString;
    private String createTypeString;
    /**
     * The approval status is a byte code, kept next to the token of the request it relates to.
     * Either can be null.
     */
    private Byte approvalStatus;
    private String requestToken;
    /**
     * This organization id is stored separately from any organization in the request, and the
     * class does not compare the two.
     */
    private Long punchOrganizationId;
    /**
     * Location and Wi-Fi details are free-text strings. Typically only one is filled, but the
     * class allows both or neither.
     */
    private String locationInfo;
    private String wifiInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    public Long getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(Long ruleTime) {
        this.ruleTime = ruleTime;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public String getPunchTypeDisplay() {
        return punchTypeDisplay;
    }

    public void setPunchTypeDisplay(String punchTypeDisplay) {
        this.punchTypeDisplay = punchTypeDisplay;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Byte getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(Byte clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getCreateTypeString() {
        return createTypeString;
    }

    public void setCreateTypeString(String createTypeString) {
        this.createTypeString = createTypeString;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public Long getPunchOrganizationId() {
        return punchOrganizationId;
    }

    public void setPunchOrganizationId(Long punchOrganizationId) {
        this.punchOrganizationId = punchOrganizationId;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
