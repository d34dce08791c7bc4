/*
 * Holds the input for recording a customer's commercial registration details. It has the shared
 * scoping ids, then legal representative and contact strings, a credit code, dictionary item ids,
 * a series of dates, two capital amounts, shareholder text, branch details and a registered
 * address. Every field is public and boxed, so each may be null and may be assigned without the
 * setters. No method here validates, converts or relates one field to another. Getters come first
 * and setters second, each sorted alphabetically rather than in field order.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreateCustomerCommercialCommand {

    /**
     * Boxed Integer like the other scoping ids below it, so a missing namespace is null rather
     * than 0.
     */
    public Integer namespaceId;
    public Long customerId;
    /**
     * Boxed Byte, unlike the primitive byte in CreateCustomerCommand, so an absent value stays
     * null.
     */
    public Byte customerType;
    public Long orgId;
    public Long communityId;

    /**
     * 法定代表人
     */
    public String legalRepresentativeName;

    /**
     * 法定代表人联系方式
     */
    public String legalRepresentativeContact;

    /**
     * 联系人
     */
    public String contact;

    /**
     * 联系方式
     */
    public String contactNumber;

    /**
     * 统一社会信用代码
     */
    public String unifiedSocialCreditCode;

    /**
     * 企业性质，get自数字字典
     */
    public Long enterpriseTypeItemId;

    /**
     * 企业物业性质，get自数字字典
     */
    public Long propertyType;

    /**
     * 营业执照注册日期
     */
    public Long businessLicenceDate;

    /**
     * 营业期限（开始日期）
     */
    public Long validityBeginDate;

    /**
     * 营业期限（结束日期）
     */
    public Long validityEndDate;

    /**
     * 主营业务
     */
    public String mainBusiness;

    /**
     * 经营范围
     */
    public String businessScope;

    /**
     * 成立日期
     */
    public Long foundationDate;

    /**
     * 注册资本
     */
    public BigDecimal registeredCapital;

    /**
     * 实缴资本
     */
    public BigDecimal paidupApital;

    /**
     * 股东类型，get自数字字典
     */
    public Long shareTypeItemId;

    /**
     * 股东姓名
     */
    public String shareholderName;

    /**
     * 控股情况
     */
    public String shareholdingSituation;

    /**
     * 实收资本缴纳情况
     */
    public String actualCapitalInjectionSituation;

    /**
     * 清算小组备案日期
     */
    public Long liquidationCommitteeRecoredDate;

    /**
     * 变更日期
     */
    public Long changeDate;

    /**
     * 注销日期
     */
    public Long cancelDate;

    /**
     * 税务登记日期
     */
    public Long taxRegistrationDate;

    /**
     * 所有分公司名称
     */
    public String branchCompanyName;

    /**
     * 分公司注册日期
     */
    public Long branchRegisteredDate;

    /**
     * 注册地址
     */
    public String registeredAddr;


    public String getActualCapitalInjectionSituation() {
        return actualCapitalInjectionSituation;
    }

    /**
     * A single String even where it covers several branches; any separator between names is up to
     * the caller, as this class never splits it.
     */
    public String getBranchCompanyName() {
        return branchCompanyName;
    }

    /**
     * One date field alongside the branch name string, so it cannot hold a separate date for each
     * branch listed there.
     */
    public Long getBranchRegisteredDate() {
        return branchRegisteredDate;
    }

    /**
     * Like every date getter here, returns a raw Long with no unit or time zone applied in this
     * class; the caller and the consumer must agree on the encoding.
     */
    public Long getBusinessLicenceDate() {
        return businessLicenceDate;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public Long getCancelDate() {
        return cancelDate;
    }

    public Long getChangeDate() {
        return changeDate;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContact() {
        return contact;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    /**
     * Returns only the id of a dictionary entry; this class never looks the entry up or checks
     * that it exists.
     */
    public Long getEnterpriseTypeItemId() {
        return enterpriseTypeItemId;
    }

    public Long getFoundationDate() {
        return foundationDate;
    }

    public String getLegalRepresentativeContact() {
        return legalRepresentativeContact;
    }

    public String getLegalRepresentativeName() {
        return legalRepresentativeName;
    }

    public Long getLiquidationCommitteeRecoredDate() {
        return liquidationCommitteeRecoredDate;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * Returns the BigDecimal as given, with no scale or rounding applied, so 100 and 100.00 stay
     * distinct values under BigDecimal.equals.
     */
    public BigDecimal getPaidupApital() {
        return paidupApital;
    }

    /**
     * A Long like the dictionary item ids even though its name lacks the ItemId suffix; it is
     * stored and returned unchanged.
     */
    public Long getPropertyType() {
        return propertyType;
    }

    public String getRegisteredAddr() {
        return registeredAddr;
    }

    /**
     * Handled the same way as getPaidupApital: the amount keeps whatever scale the caller set, and
     * nothing compares it with the paid-up figure.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * Holds a dictionary item id, while the shareholder name and holding fields beside it are free
     * text, so nothing here keeps them consistent with it.
     */
    public Long getShareTypeItemId() {
        return shareTypeItemId;
    }

    public String getShareholderName() {
        return shareholderName;
    }

    public String getShareholdingSituation() {
        return shareholdingSituation;
    }

    public Long getTaxRegistrationDate() {
        return taxRegistrationDate;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    /**
     * The begin and end of the validity period are independent fields; nothing here requires the
     * begin date to precede the end date, and either may be null alone.
     */
    public Long getValidityBeginDate() {
        return validityBeginDate;
    }

    public Long getValidityEndDate() {
        return validityEndDate;
    }

    /**
     * Setters store the reference they receive without copying or trimming; for BigDecimal and
     * String that is enough, since both types are immutable.
     */
    public void setActualCapitalInjectionSituation(String actualCapitalInjectionSituation) {
        this.actualCapitalInjectionSituation = actualCapitalInjectionSituation;
    }

    public void setBranchCompanyName(String branchCompanyName) {
        this.branchCompanyName = branchCompanyName;
    }

    public void setBranchRegisteredDate(Long branchRegisteredDate) {
        this.branchRegisteredDate = branchRegisteredDate;
    }

    public void setBusinessLicenceDate(Long businessLicenceDate) {
        this.businessLicenceDate = businessLicenceDate;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setCancelDate(Long cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setChangeDate(Long changeDate) {
        this.changeDate = changeDate;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public void setEnterpriseTypeItemId(Long enterpriseTypeItemId) {
        this.enterpriseTypeItemId = enterpriseTypeItemId;
    }

    public void setFoundationDate(Long foundationDate) {
        this.foundationDate = foundationDate;
    }

    public void setLegalRepresentativeContact(String legalRepresentativeContact) {
        this.legalRepresentativeContact = legalRepresentativeContact;
    }

    public void setLegalRepresentativeName(String legalRepresentativeName) {
        this.legalRepresentativeName = legalRepresentativeName;
    }

    public void setLiquidationCommitteeRecoredDate(Long liquidationCommitteeRecoredDate) {
        this.liquidationCommitteeRecoredDate = liquidationCommitteeRecoredDate;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Accepts negative or zero amounts as readily as positive ones; no sign or range is enforced
     * here.
     */
    public void setPaidupApital(BigDecimal paidupApital) {
        this.paidupApital = paidupApital;
    }

    public void setPropertyType(Long propertyType) {
        this.propertyType = propertyType;
    }

    public void setRegisteredAddr(String registeredAddr) {
        this.registeredAddr = registeredAddr;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setShareTypeItemId(Long shareTypeItemId) {
        this.shareTypeItemId = shareTypeItemId;
    }

    public void setShareholderName(String shareholderName) {
        this.shareholderName = shareholderName;
    }

    public void setShareholdingSituation(String shareholdingSituation) {
        this.shareholdingSituation = shareholdingSituation;
    }

    public void setTaxRegistrationDate(Long taxRegistrationDate) {
        this.taxRegistrationDate = taxRegistrationDate;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public void setValidityBeginDate(Long validityBeginDate) {
        this.validityBeginDate = validityBeginDate;
    }

    public void setValidityEndDate(Long validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, so the text depends on that helper
     * and not on a field list kept in this class.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
