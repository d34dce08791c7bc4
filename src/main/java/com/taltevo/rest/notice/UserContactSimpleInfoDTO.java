/*
 * Plain holder for a contact record of four values: a contact name, a contact token, a detail id
 * and a user id. Each has a public field plus getter and setter, and toString gives a JSON
 * rendering via StringHelper.
 */
package com.taltevo.rest.notice;

import com.taltevo.util.StringHelper;

public class UserContactSimpleInfoDTO {
    public String contactName;
    public String contactToken;
    /**
     * Both ids are boxed Long, so either may be null when the value was never set.
     */
    public Long detailId;
    public Long userId;

    public String getContactName() {
        return contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * JSON output through StringHelper replaces the default class-name-and-hash string.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
