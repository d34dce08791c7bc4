/*
 * Holds the input for recording a certificate against a customer: the namespace, customer,
 * customer type, organization and community ids shared by the other customer commands, then
 * certificate details and several integer counts. Fields are public and boxed, so each may be null
 * and may be set without the setters, and nothing here validates or cross-checks them. Accessors
 * are grouped getters first, then setters, each in alphabetical order rather than field order.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CreateCustomerCertificateCommand {

    public Integer namespaceId;
    public Long customerId;
    /**
     * Boxed Byte, so an unset customer type is null here, whereas CreateCustomerCommand uses a
     * primitive byte that defaults to 0.
     */
    public Byte customerType;
    public Long orgId;
    public Long communityId;

    /**
     * 证书编号
     */
    public String certificateNumber;

    /**
     * 认定/获证日期
     */
    public Long registeDate;

    /**
     * 证书名称及等级
     */
    public String name;

    /**
     * 国家级项目
     */
    public Integer nationalProjects;

    /**
     * 省级奖项
     */
    public Integer provincialAwards;

    /**
     * 技术合同登记 条数
     */
    public Integer technologyContracts;

    /**
     * 技术合同登记 总金额
     */
    public Integer technologyContractAmount;

    /**
     * 购买专利 数量
     */
    public Integer buyPatents;

    /**
     * Counts such as this one are boxed Integers with no lower bound enforced here, so a null,
     * zero or negative value passes through unchanged.
     */
    public Integer getBuyPatents() {
        return buyPatents;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Integer getNationalProjects() {
        return nationalProjects;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Integer getProvincialAwards() {
        return provincialAwards;
    }

    /**
     * Returns the date as a raw Long; this class applies no unit or time zone, so callers must
     * agree on the encoding.
     */
    public Long getRegisteDate() {
        return registeDate;
    }

    /**
     * An Integer, unlike the BigDecimal amounts in other customer commands, so an amount above
     * 2147483647 cannot be carried and no fractional part is kept.
     */
    public Integer getTechnologyContractAmount() {
        return technologyContractAmount;
    }

    public Integer getTechnologyContracts() {
        return technologyContracts;
    }

    public void setBuyPatents(Integer buyPatents) {
        this.buyPatents = buyPatents;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNationalProjects(Integer nationalProjects) {
        this.nationalProjects = nationalProjects;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setProvincialAwards(Integer provincialAwards) {
        this.provincialAwards = provincialAwards;
    }

    public void setRegisteDate(Long registeDate) {
        this.registeDate = registeDate;
    }

    public void setTechnologyContractAmount(Integer technologyContractAmount) {
        this.technologyContractAmount = technologyContractAmount;
    }

    public void setTechnologyContracts(Integer technologyContracts) {
        this.technologyContracts = technologyContracts;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
