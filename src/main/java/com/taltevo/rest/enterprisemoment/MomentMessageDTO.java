/*
 * Describes one message about a moment: who acted, a messageType byte, its text and time, plus the
 * moment's image URL, its content and the enterpriseMomentId that links to it. All fields are
 * public and have getters only, so values arrive by direct field assignment.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class MomentMessageDTO {
    public String operatorAvatarUrl;

    public String operatorName;

    public Byte messageType;

    public String content;

    public Long createTime;

    public String momentImageUrl;

    public String momentContent;

    public Long enterpriseMomentId;

    public String getOperatorAvatarUrl() {
        return operatorAvatarUrl;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Byte getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getMomentImageUrl() {
        return momentImageUrl;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public Long getEnterpriseMomentId() {
        return enterpriseMomentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
