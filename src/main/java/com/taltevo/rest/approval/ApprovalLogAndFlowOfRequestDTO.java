/*
 * Holds one log entry of a request: a type byte, a title, a creation time, a remark, and
 * attachments described by AttachmentDescriptor from the news package. The fields are public and
 * have getters only.
 */
package com.taltevo.rest.approval;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.news.AttachmentDescriptor;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Approval log and flow of request as carried in REST payloads.
 */
public class ApprovalLogAndFlowOfRequestDTO {

    public Byte type;
    public String title;
    public Timestamp createTime;
    public String remark;
    /**
     * Names AttachmentDescriptor as the list's element class. getAttachmentList returns this same
     * list object, not a copy.
     */
    @ItemType(AttachmentDescriptor.class)
    public List<AttachmentDescriptor> attachmentList;

    public Byte getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public List<AttachmentDescriptor> getAttachmentList() {
        return attachmentList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
