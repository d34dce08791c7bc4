/*
 * Holds a merchant's company registration, legal-representative identity and settlement-bank
 * details in one serializable value object. Every field is public and also has a getter and setter
 * that pass the value through unchanged. Nothing is trimmed, checked, converted or derived. Eight
 * fields carry @NotNull, and that rule is checked only when a Bean Validation validator is run on
 * the object. The class has no logic, shared state or required call order, so fields can be filled
 * in any sequence.
 */
package com.taltevo.pay.user;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * Because the class implements Serializable, every instance field is part of the stream format.
 * Changing an existing field's type stops streams written earlier from loading, even though
 * serialVersionUID stays 1L.
 */
public class BusinessInfo implements Serializable {

    /**
     * Serialization checks this version number when reading a stream. It is public, so code can
     * read it directly, and getSerialversionuid returns the same constant. Raise it only when
     * streams of the old shape should be refused.
     */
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
     * 组织机构代码
     */
    public String             organizationCode;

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
     * 税务登记
     */
    public String             taxRegister;

    /**
     * 法定代表人证件类型
     */
    @NotNull
    public Integer            identityType;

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
     * 法定代表人证件正面照片
     */
    public String             identityFardFrontPic;

    /**
     * 法定代表人证件背面照片
     */
    public String             identityCardOppositePic;

    /**
     * 开户行所在地省份
     */
    public String             bankProvince;

    /**
     * 开户行所在地城市
     */
    public String             bankCity;

    /**
     * 开户行城市编号
     */
    public String             bankCityNum;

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
     * 开户银行名称
     */
    @NotNull
    public String             parentBankName;

    /**
     * 统一社会信用代码
     */
    public String             uniCredit;

    /**
     * 支行名称
     */
    public String             unionBank;

    /**
     * 授权证明资料
     */
    public String             authType;

    /**
     * 开户证明资料
     */
    public String             accountLicencePic;

    public String getAccountLicencePic() {
        return accountLicencePic;
    }

    public String getAuthType() {
        return authType;
    }

    public String getBankCity() {
        return bankCity;
    }

    /**
     * The bank city number is a String here, but BusinessUser keeps a field of the same name as a
     * Long. Copying between the two needs an explicit parse, and that parse must handle empty or
     * non-numeric text.
     */
    public String getBankCityNum() {
        return bankCityNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankProvince() {
        return bankProvince;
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

    public String getIdentityCardOppositePic() {
        return identityCardOppositePic;
    }

    /**
     * The front ID photo field is named identityFardFrontPic here and identityCardFrontPic in
     * BusinessUser. Copying properties by name between the two classes therefore leaves this value
     * behind.
     */
    public String getIdentityFardFrontPic() {
        return identityFardFrontPic;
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

    public String getTaxRegister() {
        return taxRegister;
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

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankCityNum(String bankCityNum) {
        this.bankCityNum = bankCityNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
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

    public void setIdentityCardOppositePic(String identityCardOppositePic) {
        this.identityCardOppositePic = identityCardOppositePic;
    }

    public void setIdentityFardFrontPic(String identityFardFrontPic) {
        this.identityFardFrontPic = identityFardFrontPic;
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

    public void setTaxRegister(String taxRegister) {
        this.taxRegister = taxRegister;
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

    /**
     * This static accessor always returns 1L, the same value as the public serialVersionUID field.
     * It needs no instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
