/*
 * Holds one approval value record, which both list responses in this package carry. Each field is
 * public and also has a plain getter and setter with no checks or defaults. Numbers are boxed
 * Longs and the time is a java.sql.Timestamp, so a field that was never set reads as null, not 0,
 * and callers must allow for that before unboxing.
 */
package com.taltevo.rest.community_approve;

import java.sql.Timestamp;

public class CommunityApproveValDTO {
    /**
     * approveId and id are separate fields, and nothing in this class links them, so each one has
     * to be set on its own.
     */
    public Long approveId;
    public String approveName;
    public String company;
    /**
     * Timestamp keeps nanosecond precision, and null here means no creation time was supplied.
     */
    public Timestamp createTime;
    public Long flowCaseId;
    public Long formOriginId;
    public Long formVersion;
    public Long id;
    public Long moduleId;
    public String moduleType;
    public String name;
    public Long namespaceId;
    public Long organizationId;
    public Long ownerId;
    /**
     * ownerType and moduleType are free-form strings, and no enum or check limits what they hold.
     */
    public String ownerType;
    public String phone;

    public Long getApproveId() {
        return approveId;
    }

    public String getApproveName() {
        return approveName;
    }

    public String getCompany() {
        return company;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getName() {
        return name;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Each setter assigns the argument as given, with no copy or check. Passing null clears the
     * field, and a Timestamp passed to setCreateTime stays shared with the caller by reference.
     */
    public void setApproveId(Long approveId) {
        this.approveId = approveId;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
