/*
 * Member view pairing a member with a group, along with inviter details, creation time and an
 * optional nested GuildApplyDTO. Fields are public, and only memberStatus has a setter, so it is
 * the one value the bean's API changes.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * Group member as carried in REST payloads.
 */
public class GroupMemberDTO {

    public Long memberRole;
    public Long groupId;
    public Long memberId;
    public Long id;
    public String memberNickName;
    public String memberAvatarUrl;
    /**
     * GroupMemberStatus code; for example 5 decodes to WAITING_FOR_APPROVAL.
     */
    public Byte memberStatus;
    public Long inviterUid;
    public String groupName;
    public String inviterNickName;
    /**
     * java.sql.Timestamp, as in BroadcastDTO.
     */
    public Timestamp createTime;
    public String inviterAvatarUrl;
    /**
     * Nested guild application details; null when absent.
     */
    public GuildApplyDTO guildApplyDTO;

    public Long getMemberRole() {
        return memberRole;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getId() {
        return id;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public Long getInviterUid() {
        return inviterUid;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getInviterNickName() {
        return inviterNickName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getInviterAvatarUrl() {
        return inviterAvatarUrl;
    }

    public GuildApplyDTO getGuildApplyDTO() {
        return guildApplyDTO;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
