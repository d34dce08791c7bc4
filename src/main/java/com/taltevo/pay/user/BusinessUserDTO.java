/*
 * Gathers a wallet user's identifiers, registration contact data, company and legal-representative
 * details, bank and settlement data, timestamps, and user and lock statuses in one mutable,
 * serializable object. Personal and enterprise users share this single shape, and fields that do
 * not apply to one kind get no special handling. Getters and setters copy values unchanged, and no
 * field is annotated as required. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.pay.user;

import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Every time field is a java.sql.Timestamp, so serialization also carries the nanosecond part.
 * equals and hashCode are not overridden, so two DTOs holding identical data compare unequal.
 */
public class BusinessUserDTO implements Serializable {

    /**
     * Fixed stream version. Changing the type of an existing field breaks the reading of earlier
     * streams while this value stays 1L.
     */
    public static final long serialVersionUID = 1L;

    /**
     * A wrapper type, so the value reads null until set, not 0.
     */
    public Long id;
    /**
     * Held alongside bizUserId. Nothing in this class enforces that either value is present or
     * unique.
     */
    public Long bizSystemId;

    /**
     * 用户类型, 钱包用户类型：1-个人账户， 2-企业账户
     */
    public Integer userType;

    /**
     * 注册所用的手机号
     */
    public String phone;

    /**
     * 业务系统用户标识
     */
    public String bizUserId;

    /**
     * 状态更新信息
     */
	public String statusUpdateMessage;

    /**
     * 邮箱地址
     */
    public String email;

    /**
     * 地址
     */
    public String address;

    /**
     * 姓名
     */
    public String name;

    /**
     * 营业执照注册号
     */
    public String businessLicence;

    /**
     * 营业名称
     */
    public String companyName;

    /**
     * 法定代表人证件号码
     */
    public String repLegalId;

    /**
     * 法定代表人证件类型
     */
    public Integer repIdentityType;

    /**
     * 法定代表人手机号
     */
    public String repPhone;

    /**
     * 营业地址
     */
    public String companyAddress;

    /**
     * 创建时的IP
     */
    public String createIp;

    /**
     * 实名认证时间
     */
    public Timestamp nameVerifyTime;

    /**
     * 身份证号码
     */
    public String identityCardNum;

    /**
     * 所在区域
     */
    public String area;

    /**
     * 绑定的银行卡
     */
    public String bankAccountNum;

    /**
     * 银行名称
     */
    public String bankName;

    /**
     * 结算类型
     */
    public Integer settlementType;

    /**
     * 数据创建时间
     */
    public Timestamp createTime;

    /**
     * 状态更新时间
     */
    public Timestamp statusUpdateTime;

    /**
     * 锁定状态更新时间
     */
    public Timestamp lockStatusUpdateTime;

    /**
     * 用户状态
     */
    public Integer userStatus;

    /**
     * Opaque text with no format checked here.
     */
    public String accountCode;
    /**
     * An integer step marker. No ordering or allowed range is enforced, and null is accepted.
     */
    public Integer createStep;
    /**
     * A token stored as given, with no length or format check.
     */
    public String manageIdentifierToken;
    /**
     * Kept apart from phone and repPhone. All three can hold different numbers, and none of them
     * is derived from another.
     */
    public String businessPhone;
    /**
     * Numeric region ids sit beside the free-text area field. Nothing keeps countryId, provinceId
     * and area consistent with each other.
     */
    public Long countryId;
    public Long provinceId;
    /**
     * A numeric bank city id. BusinessInfo and BusinessUser use a differently named bankCityNum,
     * so mapping between them must be written by hand.
     */
    public Long bankCityId;
    /**
     * tag1, tag2 and tag3 are three untyped text slots that this class gives no meaning.
     */
    public String tag1;
    public String tag2;
    public String tag3;
    public String remark;
    /**
     * Same name and Integer type as the review result in BusinessUser. Its codes are not
     * interpreted here.
     */
    public Integer businessCheckResult;
    /**
     * Changed independently of userStatus. Setting it does not update lockStatusUpdateTime, so
     * callers must set that separately.
     */
    public Integer lockStatus;
    /**
     * Separate from bankName. Both are stored as given, with no link checked between them.
     */
    public String parentBankName;

    public String getAccountCode() {
        return accountCode;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public Long getBankCityId() {
        return bankCityId;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getBizSystemId() {
        return bizSystemId;
    }

    public String getBizUserId() {
        return bizUserId;
    }

    public Integer getBusinessCheckResult() {
        return businessCheckResult;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public Long getCountryId() {
        return countryId;
    }

    public String getCreateIp() {
        return createIp;
    }

    public Integer getCreateStep() {
        return createStep;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public Long getId() {
        return id;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public Integer getLockStatus() {
        return lockStatus;
    }

    public Timestamp getLockStatusUpdateTime() {
        return lockStatusUpdateTime;
    }

    public String getManageIdentifierToken() {
        return manageIdentifierToken;
    }

    public String getName() {
        return name;
    }

    public Timestamp getNameVerifyTime() {
        return nameVerifyTime;
    }

    public String getParentBankName() {
        return parentBankName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRepIdentityType() {
        return repIdentityType;
    }

    public String getRepLegalId() {
        return repLegalId;
    }

    public String getRepPhone() {
        return repPhone;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public String getStatusUpdateMessage() {
        return statusUpdateMessage;
    }

    public Timestamp getStatusUpdateTime() {
        return statusUpdateTime;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    /**
     * userType is a raw Integer. BusinessUserType.fromCode turns it into an enum constant and
     * gives null for null or any unmatched value.
     */
    public Integer getUserType() {
        return userType;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public void setBankCityId(Long bankCityId) {
        this.bankCityId = bankCityId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizSystemId(Long bizSystemId) {
        this.bizSystemId = bizSystemId;
    }

    public void setBizUserId(String bizUserId) {
        this.bizUserId = bizUserId;
    }

    public void setBusinessCheckResult(Integer businessCheckResult) {
        this.businessCheckResult = businessCheckResult;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setCreateIp(String createIp) {
        this.createIp = createIp;
    }

    public void setCreateStep(Integer createStep) {
        this.createStep = createStep;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    /**
     * Stores the new lock state only. The matching timestamp and userStatus are left untouched.
     */
    public void setLockStatus(Integer lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLockStatusUpdateTime(Timestamp lockStatusUpdateTime) {
        this.lockStatusUpdateTime = lockStatusUpdateTime;
    }

    public void setManageIdentifierToken(String manageIdentifierToken) {
        this.manageIdentifierToken = manageIdentifierToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameVerifyTime(Timestamp nameVerifyTime) {
        this.nameVerifyTime = nameVerifyTime;
    }

    public void setParentBankName(String parentBankName) {
        this.parentBankName = parentBankName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepIdentityType(Integer repIdentityType) {
        this.repIdentityType = repIdentityType;
    }

    public void setRepLegalId(String repLegalId) {
        this.repLegalId = repLegalId;
    }

    public void setRepPhone(String repPhone) {
        this.repPhone = repPhone;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public void setStatusUpdateMessage(String statusUpdateMessage) {
        this.statusUpdateMessage = statusUpdateMessage;
    }

    public void setStatusUpdateTime(Timestamp statusUpdateTime) {
        this.statusUpdateTime = statusUpdateTime;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Passes the whole object, including the identity card number, bank account and token fields,
     * to StringHelper.toJsonString. That output is what appears wherever a DTO is concatenated or
     * logged.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
