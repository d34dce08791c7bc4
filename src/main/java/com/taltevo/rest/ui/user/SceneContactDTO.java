/*
 * Bean describing one contact shown in a scene: three separate ids, display text such as name,
 * avatar, department, phone, job and occupation, two byte flags and a status line. Every field is
 * private and boxed, so each starts null and is reached only through its getter and setter;
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class SceneContactDTO {

    /**
     * detailId, userId and contactId are independent Long values; no setter checks or links them,
     * so a caller may fill any subset.
     */
    private Long detailId;
    private Long userId;
    private String contactAvatar;
    private String contactName;
    private String departmentName;
    private String contactPhone;
    /**
     * Byte rather than byte, so an unset flag is null, not 0; callers that unbox it must check for
     * null first.
     */
    private Byte visibleFlag;
    private String jobPosition;
    /**
     * initial and fullPinyin are stored as given; setContactName does not recompute them, so
     * whoever changes the name must set these too.
     */
    private String initial;
    private String fullPinyin;
    private Long contactId;
    private String occupation;
    /**
     * Also a nullable Byte; its values are not interpreted anywhere in this class.
     */
    private Byte neighborhoodRelation;
    private String statusLine;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Byte getNeighborhoodRelation() {
        return neighborhoodRelation;
    }

    public void setNeighborhoodRelation(Byte neighborhoodRelation) {
        this.neighborhoodRelation = neighborhoodRelation;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
