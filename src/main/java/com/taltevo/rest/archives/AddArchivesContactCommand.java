/*
 * Gathers what is sent to add a contact to an organization's archives: names, gender, contact
 * tokens, region code, work email, department, job position, job level and label ids, and a
 * manager. Every field is private with one getter and setter, starts null and is never checked
 * here. The id lists are kept as the given references, so later changes by the caller show
 * through. The reply, AddArchivesContactRestResponse, carries an ArchivesContactDTO. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AddArchivesContactCommand {

    private String contactName;
    private String contactEnName;
    private Byte gender;
    /**
     * contactToken and contactShortToken are two separate strings; nothing in this class keeps
     * them consistent with each other.
     */
    private String contactToken;
    private String regionCode;
    private String workEmail;
    /**
     * A list rather than one id, so a contact can be given several departments; null and an empty
     * list are both accepted and are not told apart here.
     */
    private List<Long> departmentIds;
    /**
     * A Byte flag; the values it may take are not fixed in this class.
     */
    private Byte visibleFlag;
    private Long organizationId;
    private String contactShortToken;
    /**
     * updateDetailId sits beside detailId as a separate value; this class ties neither one to the
     * other or to operateType.
     */
    private Long updateDetailId;
    private Long detailId;
    private List<Long> jobPositionIds;
    private List<Long> labelIds;
    private String account;
    /**
     * A Byte code whose allowed values are not defined in this class.
     */
    private Byte operateType;
    private List<Long> jobLevelIds;
    /**
     * A detail id, the same kind of key as detailId and updateDetailId.
     */
    private Long managerDetailId;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactEnName() {
        return contactEnName;
    }

    public void setContactEnName(String contactEnName) {
        this.contactEnName = contactEnName;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public List<Long> getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(List<Long> departmentIds) {
        this.departmentIds = departmentIds;
    }

    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getContactShortToken() {
        return contactShortToken;
    }

    public void setContactShortToken(String contactShortToken) {
        this.contactShortToken = contactShortToken;
    }

    public Long getUpdateDetailId() {
        return updateDetailId;
    }

    public void setUpdateDetailId(Long updateDetailId) {
        this.updateDetailId = updateDetailId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public List<Long> getJobPositionIds() {
        return jobPositionIds;
    }

    public void setJobPositionIds(List<Long> jobPositionIds) {
        this.jobPositionIds = jobPositionIds;
    }

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Byte getOperateType() {
        return operateType;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public List<Long> getJobLevelIds() {
        return jobLevelIds;
    }

    public void setJobLevelIds(List<Long> jobLevelIds) {
        this.jobLevelIds = jobLevelIds;
    }

    public Long getManagerDetailId() {
        return managerDetailId;
    }

    public void setManagerDetailId(Long managerDetailId) {
        this.managerDetailId = managerDetailId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
