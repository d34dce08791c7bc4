/*
 * Carries everything needed to submit a work report: the organization, the report type id, a
 * report value id, a period byte, a time, receiver ids and the form items. All fields are public
 * boxed values or lists with getters and setters. toString renders the command as JSON via
 * StringHelper.
 */
package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.PostApprovalFormItem;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request to submit or change a work report: its form values, time, type and receivers.
 */
public class PostWorkReportValCommand {

    public Long organizationId;

    public Long reportId;

    public Long reportValId;

    /**
     * WorkReportType.fromCode maps this byte to DAY (0), WEEK (1) or MONTH (2). It returns null
     * when the byte is null or any other value.
     */
    public Byte reportType;

    /**
     * A Long here, while WorkReportValDTO.reportTime is a Timestamp.
     */
    public Long reportTime;

    public List<Long> receiverIds;

    @ItemType(PostApprovalFormItem.class)
    public List<PostApprovalFormItem> values;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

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

    public Long getReportTime() {
        return reportTime;
    }

    public void setReportTime(Long reportTime) {
        this.reportTime = reportTime;
    }

    public List<Long> getReceiverIds() {
        return receiverIds;
    }

    public void setReceiverIds(List<Long> receiverIds) {
        this.receiverIds = receiverIds;
    }

    public List<PostApprovalFormItem> getValues() {
        return values;
    }

    public void setValues(List<PostApprovalFormItem> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
