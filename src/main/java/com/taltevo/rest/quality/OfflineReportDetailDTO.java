/*
 * Carries a single report for one task: per-item results, a free-text message, a namespace id and
 * any attachments. It only holds values, with accessors for each field, and toString serializes it
 * to JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OfflineReportDetailDTO {
    
    /**
     * Identifies the task this report belongs to; this class does not check that it is set.
     */
    public Long taskId;
    /**
     * Names ReportSpecificationItemResultsDTO as the element type of the erased list.
     */
    @ItemType(ReportSpecificationItemResultsDTO.class)
    public List<ReportSpecificationItemResultsDTO> itemResults;
    
    public String message;

    /**
     * Boxed Integer, so it may be null when the sender omits it.
     */
    public Integer namespaceId;

    /**
     * Uses AttachmentDescriptor from the forum package as the element type of the erased list.
     */
    @ItemType(AttachmentDescriptor.class)
    public List<AttachmentDescriptor> attachments;

    /**
     * All fields start null; nothing here requires any of them to be set before use.
     */
    public OfflineReportDetailDTO() {
    }

    public List<AttachmentDescriptor> getAttachments() {
        return attachments;
    }

    public List<ReportSpecificationItemResultsDTO> getItemResults() {
        return itemResults;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setAttachments(List<AttachmentDescriptor> attachments) {
        this.attachments = attachments;
    }

    public void setItemResults(List<ReportSpecificationItemResultsDTO> itemResults) {
        this.itemResults = itemResults;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
