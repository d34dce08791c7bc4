/*
 * Carries the editable settings of one group, identified by groupId: name, description, avatar,
 * visibility scope and its id, category, tag, join and tourist post policies, description type and
 * a phone number. Every field is a nullable wrapper, and the class neither validates nor defaults
 * any of them, so each arrives exactly as the client sent it.
 */
package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class UpdateGroupCommand {

    private Long groupId;
    private String name;
    private String description;
    private String avatar;
    /**
     * Byte code set independently of visibilityScopeId below; nothing here requires the two to be
     * set together.
     */
    private Byte visibilityScope;
    private Long visibilityScopeId;
    private Long categoryId;
    private String tag;
    /**
     * Raw byte code with no range check in this class.
     */
    private Byte joinPolicy;
    /**
     * A byte code that TouristPostPolicyFlag.fromCode can map, where 1 gives INTERACT and 2 gives
     * HIDE; any other value, such as 3, maps to null there.
     */
    private Byte touristPostPolicy;
    /**
     * Raw byte code, stored as given and unchecked here.
     */
    private Byte descriptionType;
    /**
     * Free-form string; the class applies no format or length check.
     */
    private String phoneNumber;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Byte getJoinPolicy() {
        return joinPolicy;
    }

    public void setJoinPolicy(Byte joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
