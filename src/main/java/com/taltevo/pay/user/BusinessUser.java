/*
 * Holds a business user's submitted company, legal-representative and bank data together with the
 * result of reviewing it. Most fields repeat BusinessInfo. The province, city, tax registration
 * and authorization fields are absent, and the review fields businessCheckResult, failReason,
 * remark and status are added. Fields are public and mirrored by getters and setters that store
 * and return values unchanged. The @NotNull annotations take effect only when a Bean Validation
 * validator is run, and the setters accept null freely.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class BusinessUser {

    public static final long serialVersionUID = 1L;

    /**
     * 营业执照
     */
    @NotNull
    public String             businessLicence;

    /**
     * 营业执照照片
     */
    public String             businessLicencePic;

    /**
     * 公司名称
     */
    @NotNull
    public String             companyName;

    /**
     * 公司地址
     */
    public String             companyAddress;

    /**
     * 联系人
     */
    public String             contactName;

    /**
     * 邮箱
     */
    public String             email;

    /**
     * 联系电话
     */
    public String             telephone;

    /**
     * 法定代表人证件类型
     */
    @NotNull
    public Integer             identityType;

    /**
     * 法定代表/负责人姓名
     */
    @NotNull
    public String             legalName;

    /**
     * 法定代表人证件号码
     */
    @NotNull
    public String             legalIds;

    /**
     * 法定代表人手机号码
     */
    @NotNull
    public String             legalPhone;

    /**
     * 法定代表证件正面照片
     */
    public String             identityCardFrontPic;

    /**
     * 法定代表证件背面照片
     */
    public String             identityCardOppositePic;

    /**
     * 银行名称
     */
    public String             bankName;

    /**
     * 法定代表人银行账户号
     */
    @NotNull
    public String             legalAccountNum;

    /**
     * 组织机构代码
     */
    public String             organizationCode;

    /**
     * 开户银行名称
     */
    @NotNull
    public String             parentBankName;

    /**
     * 统一社会信用代码
     */
    public String             uniCredit;

    /**
     * 开户证明文件
     */
    public String             accountLicencePic;

    /**
     * 支行名称
     */
    public String             unionBank;

    /**
     * Its integer values are not interpreted anywhere in this class. It stays null until
     * setBusinessCheckResult is called.
     */
    public Integer            businessCheckResult; // 商家审核结果
    /**
     * Nothing here ties this text to businessCheckResult, so keeping the two consistent is the
     * caller's job.
     */
    public String             failReason;         // 拒绝原因

    /**
     * Free text with no length limit or validation in this class.
     */
    public String             remark;

    /**
     * Set independently of businessCheckResult. No status transitions or allowed values are
     * enforced here.
     */
    public Long               status;

    /**
     * Numeric here, while BusinessInfo keeps the same name as a String. Values moving between the
     * two classes must be formatted or parsed. This setter accepts zero, negative numbers and
     * null.
     */
    public Long               bankCityNum;

    public BusinessUser() {
    }

    public String getAccountLicencePic() {
        return accountLicencePic;
    }

    public Long getBankCityNum() {
        return bankCityNum;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBusinessCheckResult() {
        return businessCheckResult;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public String getBusinessLicencePic() {
        return businessLicencePic;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getEmail() {
        return email;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * BusinessInfo names the matching field identityFardFrontPic. Copying properties by name from
     * that class does not fill this one.
     */
    public String getIdentityCardFrontPic() {
        return identityCardFrontPic;
    }

    public String getIdentityCardOppositePic() {
        return identityCardOppositePic;
    }

    public Integer getIdentityType() {
        return identityType;
    }

    public String getLegalAccountNum() {
        return legalAccountNum;
    }

    public String getLegalIds() {
        return legalIds;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getParentBankName() {
        return parentBankName;
    }

    public String getRemark() {
        return remark;
    }

    public Long getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUniCredit() {
        return uniCredit;
    }

    public String getUnionBank() {
        return unionBank;
    }

    public void setAccountLicencePic(String accountLicencePic) {
        this.accountLicencePic = accountLicencePic;
    }

    public void setBankCityNum(Long bankCityNum) {
        this.bankCityNum = bankCityNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Stores the review code without checking it against status or failReason.
     */
    public void setBusinessCheckResult(Integer businessCheckResult) {
        this.businessCheckResult = businessCheckResult;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public void setBusinessLicencePic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setIdentityCardFrontPic(String identityCardFrontPic) {
        this.identityCardFrontPic = identityCardFrontPic;
    }

    public void setIdentityCardOppositePic(String identityCardOppositePic) {
        this.identityCardOppositePic = identityCardOppositePic;
    }

    public void setIdentityType(Integer identityType) {
        this.identityType = identityType;
    }

    public void setLegalAccountNum(String legalAccountNum) {
        this.legalAccountNum = legalAccountNum;
    }

    public void setLegalIds(String legalIds) {
        this.legalIds = legalIds;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setParentBankName(String parentBankName) {
        this.parentBankName = parentBankName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUniCredit(String uniCredit) {
        this.uniCredit = uniCredit;
    }

    public void setUnionBank(String unionBank) {
        this.unionBank = unionBank;
    }

}
