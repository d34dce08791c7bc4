/*
 * Carries an editor's start arguments as a plain mutable bean. The three ids are stored boxed so
 * they can stay unset, yet their getters unbox to long and turn null into 0, so callers cannot
 * tell an unset id from 0.
 */
package com.taltevo.android.contacts.bean;

/**
 * What the contact editor opens with: the contact (name, phone, region code, gender, user and
 * detail ids, organization) and how it is started (request code; flag reuses an open editor).
 * Ids left unset are 0.
 */
public class ContactEditParameter {

    /**
     * Name and phone stay null until set; no getter substitutes a default for them.
     */
    private String userName;
    private String userPhone;
    private int regionCode;
    private Long detailId;
    private Long userId;
    private Long organizationId;
    private byte gender;
    private int requestCode;
    private boolean flag;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public long getDetailId() {
        // Example: after setDetailId(null), getDetailId() returns 0 instead of throwing
        // NullPointerException.
        return detailId == null ? 0 : detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public long getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getOrganizationId() {
        return organizationId == null ? 0 : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public byte getGender() {
        return gender;
    }

    public void setGender(byte gender) {
        this.gender = gender;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
