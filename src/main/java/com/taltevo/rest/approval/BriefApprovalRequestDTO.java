/*
 * Summarises an approval request by its token, title, reason and creation time. Only getters
 * exist, so the public fields are filled directly. The token is a String, the same type as
 * requestToken in ApproveApprovalRequesBySceneCommand.
 */
package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Brief approval request as carried in REST payloads.
 */
public class BriefApprovalRequestDTO {

    public String requestToken;
    public String title;
    public String reason;
    public Timestamp createTime;

    public String getRequestToken() {
        return requestToken;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
