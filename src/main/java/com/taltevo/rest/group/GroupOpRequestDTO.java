/*
 * View of one group operation request, recording which requestor asked about which group, with
 * display name, avatar, comment and a status byte. It is a mutable bean whose fields stay null
 * until set, rendered as JSON by toString through StringHelper.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GroupOpRequestDTO {

    /**
     * Id of the request itself, distinct from groupId and requestorUid.
     */
    private Long id;
    private Long groupId;
    private Long requestorUid;
    /**
     * GroupOpRequestStatus code: 1 REQUESTING, 2 NONE, 3 ACCEPTED, 4 REJECTED; fromCode returns
     * null for any other value.
     */
    private Byte status;
    /**
     * Display name shown alongside requestorUid.
     */
    private String requestorName;
    private String requestorAvatarUrl;
    private String groupName;
    private String requestorComment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getRequestorUid() {
        return requestorUid;
    }

    public void setRequestorUid(Long requestorUid) {
        this.requestorUid = requestorUid;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public String getRequestorAvatarUrl() {
        return requestorAvatarUrl;
    }

    public void setRequestorAvatarUrl(String requestorAvatarUrl) {
        this.requestorAvatarUrl = requestorAvatarUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRequestorComment() {
        return requestorComment;
    }

    public void setRequestorComment(String requestorComment) {
        this.requestorComment = requestorComment;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
