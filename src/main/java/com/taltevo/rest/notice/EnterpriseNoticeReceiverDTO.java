/*
 * Describes one receiver of a notice: noticeId ties it to the notice, receiverId with receiverType
 * identifies the target, and name is a text label. It is a plain bean with public fields and
 * accessors and a JSON toString.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class EnterpriseNoticeReceiverDTO {
    public String name;
    public Long noticeId;
    public Long receiverId;
    /**
     * Free-form String; nothing here limits it to a set of types, so receiverId only makes sense
     * together with this value.
     */
    public String receiverType;

    public EnterpriseNoticeReceiverDTO() {
    }

    public String getName() {
        return this.name;
    }

    public Long getNoticeId() {
        return this.noticeId;
    }

    public Long getReceiverId() {
        return this.receiverId;
    }

    public String getReceiverType() {
        return this.receiverType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    /**
     * JSON rendering through StringHelper, for logging a receiver.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
