/*
 * Plain holder of four public fields with accessors. It has no toString override, so printing it
 * gives Object's default text.
 */
package com.taltevo.rest.neworganization;

/**
 * One member of an organisation as the contact pickers return it; a member who has not signed up has no user id.
 */
public class OrganizationMemberDetailDTO {

    /**
     * detailId is a separate Long from userId. Since userId can be null, code that keys on members
     * should not rely on userId alone.
     */
    public Long detailId;

    /**
     * A boxed Long, so a member who has not signed up carries null here; unboxing that null to
     * long throws NullPointerException.
     */
    public Long userId;

    public String contactName;

    public String avatar;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
