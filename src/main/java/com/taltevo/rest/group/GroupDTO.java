/*
 * Group view carried by CreateRestResponse and GetRestResponse and listed in
 * ListGroupCommandResponse. All fields are public, and most have only getters. Eight of them also
 * have setters, so they can be adjusted after the rest is filled: joinPolicy, touristPostPolicy,
 * memberStatus, phoneNumber, description, categoryName, categoryId and avatar. Its byte codes
 * decode through this package's enums, which return null on unknown values.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

/**
 * Group as carried in REST payloads.
 */
public class GroupDTO {

    public Long id;
    /**
     * Byte flag decodable with GroupNameEmptyFlag.fromCode: 1 gives NO_EMPTY and 2 gives EMPTY.
     */
    public Byte isNameEmptyBefore;
    public String alias;
    public String name;
    public Integer memberCount;
    /**
     * String code decodable with GroupDiscriminator.fromCode; for example "family" gives FAMILY,
     * and since matching is case-sensitive, "Family" gives null.
     */
    public String discriminator;
    public Byte discussionGroupType;
    public String avatarUrl;
    /**
     * GroupJoinPolicy code, 1 for NEED_APPROVE or 2 for FREE; settable, unlike most fields.
     */
    public Byte joinPolicy;
    /**
     * ClubType code, 1 for NORMAL or 2 for GUILD.
     */
    public Byte clubType;
    /**
     * GroupMemberStatus code, running from 1 for INACTIVE up to 5 for WAITING_FOR_APPROVAL.
     */
    public Byte memberStatus;
    /**
     * Long rather than Byte, unlike the other coded fields; GroupMemberDTO uses the same type.
     */
    public Long memberRole;
    public String descriptionUrl;
    public String phoneNumber;
    public Long owningForumId;
    /**
     * DescriptionType code telling whether description is plain TEXT (1) or RICH_TEXT (2).
     */
    public Byte descriptionType;
    public String description;
    public Byte privateFlag;
    public String shareUrl;
    public String categoryName;
    public Long categoryId;
    public String avatar;
    public String tag;
    public Byte touristPostPolicy;
    public Long creatorUid;
    public Long orgId;

    public Long getId() {
        return id;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getDiscriminator() {
        return discriminator;
    }

    public Byte getDiscussionGroupType() {
        return discussionGroupType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Byte getJoinPolicy() {
        return joinPolicy;
    }

    public void setJoinPolicy(Byte joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public Byte getClubType() {
        return clubType;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public Long getMemberRole() {
        return memberRole;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getOwningForumId() {
        return owningForumId;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public String getDescription() {
        return description;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTag() {
        return tag;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
