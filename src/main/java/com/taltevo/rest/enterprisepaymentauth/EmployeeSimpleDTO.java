/*
 * Identifies one employee by detail id, display name and user id.
 * BatchCreateOrUpdateEmployeePaymentLimitCommand lists these to name the employees its limits
 * apply to. The class only holds data, with public fields, accessors and a toString that renders
 * JSON.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

/**
 * 获取员工列表时返回的员工对象
 */
public class EmployeeSimpleDTO {
    /**
     * 员工详情Id
     */
    public Long detailId;

    /**
     * 员工名字
     */
    public String contactName;

    /**
     * 员工对应的用户ID
     */
    public Long userId;

    public String getContactName() {
        return contactName;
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

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
