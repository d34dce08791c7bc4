/*
 * Request body for creating a group, carrying its name, avatar, category and description plus a
 * set of byte-coded policies and scopes. The bean only stores values: every field is a nullable
 * wrapper, so a field left unset reads as null, and no value is range-checked here. Several byte
 * fields pair with enums in this package whose fromCode maps unknown codes to null rather than
 * failing.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class CreateGroupCommand {

    private String name;
    private String avatar;
    private Long categoryId;
    private String description;
    /**
     * Byte flag; GroupDTO and GroupCardDTO carry a privateFlag of the same type in responses.
     */
    private Byte privateFlag;
    private String tag;
    private Byte visibilityScope;
    private Long visibilityScopeId;
    private Byte postFlag;
    private Byte visibleRegionType;
    private Long visibleRegionId;
    /**
     * Integer rather than Long, matching the namespaceId type in GetGroupParametersCommand and
     * ListGroupsByNamespaceIdCommand.
     */
    private Integer namespaceId;
    /**
     * Decodable with GroupJoinPolicy.fromCode: 1 gives NEED_APPROVE, 2 gives FREE, and anything
     * else gives null.
     */
    private Byte joinPolicy;
    /**
     * Decodable with ClubType.fromCode: 1 gives NORMAL, 2 gives GUILD; GroupDTO reports a clubType
     * byte of the same kind.
     */
    private Byte clubType;
    private Byte touristPostPolicy;
    /**
     * Free text, with no format check in this bean.
     */
    private String phoneNumber;
    /**
     * Decodable with DescriptionType.fromCode: 1 gives TEXT and 2 gives RICH_TEXT, telling how the
     * description text is to be read.
     */
    private Byte descriptionType;
    private Long communityId;
    private Long crowdId;
    /**
     * Same byte field as GroupDTO.discussionGroupType; no enum in this package decodes it.
     */
    private Byte discussionGroupType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getVisibilityScope() {
        return visibilityScope;
    }

    public void setVisibilityScope(Byte visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    public Long getVisibilityScopeId() {
        return visibilityScopeId;
    }

    public void setVisibilityScopeId(Long visibilityScopeId) {
        this.visibilityScopeId = visibilityScopeId;
    }

    public Byte getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(Byte postFlag) {
        this.postFlag = postFlag;
    }

    public Byte getVisibleRegionType() {
        return visibleRegionType;
    }

    public void setVisibleRegionType(Byte visibleRegionType) {
        this.visibleRegionType = visibleRegionType;
    }

    public Long getVisibleRegionId() {
        return visibleRegionId;
    }

    public void setVisibleRegionId(Long visibleRegionId) {
        this.visibleRegionId = visibleRegionId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(Long crowdId) {
        this.crowdId = crowdId;
    }

    public Byte getDiscussionGroupType() {
        return discussionGroupType;
    }

    public void setDiscussionGroupType(Byte discussionGroupType) {
        this.discussionGroupType = discussionGroupType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
