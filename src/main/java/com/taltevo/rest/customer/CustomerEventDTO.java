/*
 * Records one logged customer event as a mutable bean with public fields and matching accessors.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class CustomerEventDTO {
    public Long id;
    public Integer namespaceId;
    public Byte customerType;
    public Long customerId;
    /*记录内容*/
    public String content;
    /**
     * operateTime is kept as a String while createTime is a Timestamp. Nothing here parses the
     * string or checks it against createTime.
     */
    public String operateTime;
    /**
     * creatorUid and creatorName are set independently, and no lookup ties the name to the id.
     */
    public Long creatorUid;
    public java.sql.Timestamp createTime;
    public String creatorName;
    public Byte deviceType;
    public String sourceType;

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored mutable Timestamp itself, not a copy.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public Byte getDeviceType() {
        return deviceType;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setDeviceType(Byte deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Routes string conversion of the event through StringHelper.toJsonString, the same as
     * CustomerEntryInfoDTO.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
