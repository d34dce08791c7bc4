/*
 * Holds one task configuration record: its owner, the task category it applies to, payment
 * settings, an app id, a content hint and a namespace. The fields are public with plain getters
 * and setters, and toString serializes the whole object to JSON through StringHelper.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

public class PmTaskConfigDTO {

    /**
     * Every field is a wrapper type, so each can hold null, and a new instance starts with all
     * fields null.
     */
    public Long id;
    /**
     * ownerType is free text paired with ownerId, and nothing in this class checks that the two
     * agree.
     */
    public String ownerType;
    public Long ownerId;
    public Long taskCategoryId;
    /**
     * The setter accepts any byte or null, and no range is enforced here.
     */
    public Byte paymentFlag;
    public Long paymentAccount;
    public Byte paymentAccountType;
    public Long appId;
    public String contentHint;
    public Integer namespaceId;


    public Long getAppId() {
        return appId;
    }

    public String getContentHint() {
        return contentHint;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPaymentAccount() {
        return paymentAccount;
    }

    public Byte getPaymentAccountType() {
        return paymentAccountType;
    }

    public Byte getPaymentFlag() {
        return paymentFlag;
    }

    public Long getTaskCategoryId() {
        return taskCategoryId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPaymentAccount(Long paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPaymentAccountType(Byte paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public void setPaymentFlag(Byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public void setTaskCategoryId(Long taskCategoryId) {
        this.taskCategoryId = taskCategoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
