/*
 * Describes a single filled-in work report as a flat bean used by the detail, item, post and list
 * responses. It joins the report type id and value id, a period code, a title, the report time
 * with its text forms, the create and update times, and the applier's ids, name and avatar. It
 * also holds the receivers both as a list and as one name string, the read status, an owner token,
 * and the form values in two formats. Every field is public with a getter and setter.
 */
package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;

import java.sql.Timestamp;
import java.util.List;

/**
 * One work report as filled in: form values, times, applier, receivers and read status.
 */
public class WorkReportValDTO {

    public Long reportId;

    public Long reportValId;

    /**
     * Period byte; WorkReportType.fromCode maps 0, 1 and 2 to DAY, WEEK and MONTH.
     */
    public Byte reportType;

    public String title;

    /**
     * A Timestamp here, whereas PostWorkReportValCommand sends reportTime as a Long.
     */
    public Timestamp reportTime;

    /**
     * Text form of the report time, held next to the Timestamp; nothing in this class keeps the
     * two in step.
     */
    public String reportTimeText;

    public String validText;

    public Timestamp createTime;

    public Timestamp updateTime;

    /**
     * The applier has two ids, a user id and a detail id. WorkReportReceiverDTO identifies
     * receivers by detail id only.
     */
    public Long applierUserId;

    public Long applierDetailId;

    public String applierName;

    public String applierUserAvatar;

    /**
     * Receivers as structured entries. receiverNames below holds the names as one String, and this
     * class does not keep the two consistent.
     */
    @ItemType(WorkReportReceiverDTO.class)
    public List<WorkReportReceiverDTO> receiverDtos;

    public String receiverNames;

    /**
     * Boxed code from WorkReportReadStatus: 0 means UNREAD and 1 means READ; null when unset.
     */
    public Byte readStatus;

    public String ownerToken;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> values;

    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2;

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getReportTime() {
        return reportTime;
    }

    public void setReportTime(Timestamp reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportTimeText() {
        return reportTimeText;
    }

    public void setReportTimeText(String reportTimeText) {
        this.reportTimeText = reportTimeText;
    }

    public String getValidText() {
        return validText;
    }

    public void setValidText(String validText) {
        this.validText = validText;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public Long getApplierUserId() {
        return applierUserId;
    }

    public void setApplierUserId(Long applierUserId) {
        this.applierUserId = applierUserId;
    }

    public Long getApplierDetailId() {
        return applierDetailId;
    }

    public void setApplierDetailId(Long applierDetailId) {
        this.applierDetailId = applierDetailId;
    }

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public String getApplierUserAvatar() {
        return applierUserAvatar;
    }

    public void setApplierUserAvatar(String applierUserAvatar) {
        this.applierUserAvatar = applierUserAvatar;
    }

    public List<WorkReportReceiverDTO> getReceiverDtos() {
        return receiverDtos;
    }

    public void setReceiverDtos(List<WorkReportReceiverDTO> receiverDtos) {
        this.receiverDtos = receiverDtos;
    }

    public String getReceiverNames() {
        return receiverNames;
    }

    public void setReceiverNames(String receiverNames) {
        this.receiverNames = receiverNames;
    }

    public Byte getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Byte readStatus) {
        this.readStatus = readStatus;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public List<GeneralFormFieldDTO> getValues() {
        return values;
    }

    public void setValues(List<GeneralFormFieldDTO> values) {
        this.values = values;
    }

    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> getValues_v2() {
        return values_v2;
    }

    public void setValues_v2(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2) {
        this.values_v2 = values_v2;
    }
}
