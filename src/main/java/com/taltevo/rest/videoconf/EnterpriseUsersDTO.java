/*
 * Flat record for one enterprise user: contact and user identifiers, name, department, mobile
 * number and the owning enterprise id. Fields are public and mirrored by getters and setters,
 * which are grouped all-getters-then-all-setters rather than in pairs. toString emits JSON through
 * StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public class EnterpriseUsersDTO {


    /**
     * contactId and userId are separate identifiers, and every id is a boxed Long, so an absent id
     * is null, never 0.
     */
    public Long  contactId;
    public String  userName;
    public String  department;
    public Long    userId;
    public String  mobile;
    public Long    enterpriseId;

    public Long getContactId() {
        return contactId;
    }

    public String getDepartment() {
        return department;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }


    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
