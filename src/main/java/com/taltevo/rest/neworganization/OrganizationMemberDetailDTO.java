package com.taltevo.rest.neworganization;

/**
 * One member of an organisation as the contact pickers return it.
 */
public class OrganizationMemberDetailDTO {

    public Long detailId;

    public String contactName;

    public String avatar;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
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
