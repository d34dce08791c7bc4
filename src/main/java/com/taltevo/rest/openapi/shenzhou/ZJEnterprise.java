/*
 * Holds one enterprise customer record: customer number, classification and source, contact person
 * details, company details, a list of CommunityAddressDTO addresses, and an enterprise identifier
 * with a community reference given both as a string identifier and as a Long ID. Each field is
 * public and also has a plain getter and setter with no validation, defaults or conversion, so
 * values pass through exactly as assigned.
 */
package com.taltevo.rest.openapi.shenzhou;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ZJEnterprise {
    //客户编号
    public String customerNumber;
    //满足条件客户 对接平台处理
    public Boolean dealed;
    //客户等级
    public String customerLevel;
    //客户类别
    public String customerCategory;
    //客户来源
    public String source;
    //客户名称
    public String name;
    /**
     * Free-text description with no length or format rule here.
     */
    public String description;
    //企业性质
    public String corpNature;
    //通讯地址
    public String contactAddress;
    //联系人 姓名
    public String contactName;
    //联系人 性别
    public String contactGender;
    //联系人 移动电话
    public String contactMobile;
    //联系人 办公电话
    public String contactOffficePhone;
    //联系人家庭电话
    public String contactFamilyPhone;
    //第四个 电话 （公司电话）
    public String contactPhone;
    //联系人 传真
    public String contactFax;
    //联系人 邮件
    public String contactEmail;
    //联系人 职务
    public String contactPosition;
    //企业入住 日期
    public String corpEntryDate;
    //企业主营行业
    public String corpIndustry;
    //公司邮件
    public String corpEmail;
    //公司网址
    public String corpWebsite;
    //地址列表
    @ItemType(CommunityAddressDTO.class)
    public List<CommunityAddressDTO> addressList;

    /**
     * These three fields sit apart from the customer data above; the community is referenced
     * twice, by string identifier and by Long ID, and nothing here keeps the two consistent.
     */
    public String enterpriseIdentifier;
    public String communityIdentifier;
    /**
     * Boxed Long, so null means unset; unboxing it into a long without a check throws
     * NullPointerException.
     */
    public Long communityId;

    /**
     * Returns the stored list, not a copy, so caller changes reach this record; null if never set.
     */
    public List<CommunityAddressDTO> getAddressList() {
        return addressList;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityIdentifier() {
        return communityIdentifier;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactFamilyPhone() {
        return contactFamilyPhone;
    }

    public String getContactFax() {
        return contactFax;
    }

    public String getContactGender() {
        return contactGender;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * The accessors keep the field's spelling, so bean-based mapping uses contactOffficePhone as
     * the property name.
     */
    public String getContactOffficePhone() {
        return contactOffficePhone;
    }

    /**
     * contactPhone is separate from contactMobile, contactOffficePhone and contactFamilyPhone;
     * none falls back to another when empty.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    /**
     * corpEmail is the company address and is independent of contactEmail; setting one never fills
     * the other.
     */
    public String getCorpEmail() {
        return corpEmail;
    }

    /**
     * The entry date stays a string; nothing here parses it or checks its format.
     */
    public String getCorpEntryDate() {
        return corpEntryDate;
    }

    public String getCorpIndustry() {
        return corpIndustry;
    }

    public String getCorpNature() {
        return corpNature;
    }

    public String getCorpWebsite() {
        return corpWebsite;
    }

    public String getCustomerCategory() {
        return customerCategory;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * For a wrapper Boolean, the bean accessor must be a get method, since JavaBeans introspection
     * only accepts the is prefix for primitive boolean; the result may be null as a third state
     * besides true and false.
     */
    public Boolean getDealed() {
        return dealed;
    }

    public String getDescription() {
        return description;
    }

    public String getEnterpriseIdentifier() {
        return enterpriseIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public void setAddressList(List<CommunityAddressDTO> addressList) {
        this.addressList = addressList;
    }

    /**
     * Changing communityId does not touch communityIdentifier, so callers updating the community
     * must set both.
     */
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityIdentifier(String communityIdentifier) {
        this.communityIdentifier = communityIdentifier;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactFamilyPhone(String contactFamilyPhone) {
        this.contactFamilyPhone = contactFamilyPhone;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public void setContactGender(String contactGender) {
        this.contactGender = contactGender;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactOffficePhone(String contactOffficePhone) {
        this.contactOffficePhone = contactOffficePhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactPosition(String contactPosition) {
        this.contactPosition = contactPosition;
    }

    public void setCorpEmail(String corpEmail) {
        this.corpEmail = corpEmail;
    }

    public void setCorpEntryDate(String corpEntryDate) {
        this.corpEntryDate = corpEntryDate;
    }

    public void setCorpIndustry(String corpIndustry) {
        this.corpIndustry = corpIndustry;
    }

    public void setCorpNature(String corpNature) {
        this.corpNature = corpNature;
    }

    public void setCorpWebsite(String corpWebsite) {
        this.corpWebsite = corpWebsite;
    }

    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Passing null leaves dealed unset, which is distinct from false for any reader of this field.
     */
    public void setDealed(Boolean dealed) {
        this.dealed = dealed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * enterpriseIdentifier is independent of customerNumber; neither is derived from the other.
     */
    public void setEnterpriseIdentifier(String enterpriseIdentifier) {
        this.enterpriseIdentifier = enterpriseIdentifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
