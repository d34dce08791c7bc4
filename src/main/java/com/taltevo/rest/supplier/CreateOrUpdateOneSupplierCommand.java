/*
 * Carries the fields of one supplier record as a mutable request object, where a present id turns
 * the request into an update of that record and an absent one into a creation. Every field is
 * public and also reachable through a plain getter and setter pair, so writing a field directly or
 * through its setter has the same effect, and nothing is checked or converted on the way. The
 * object renders itself as text by handing itself to StringHelper.toJsonString.
 */
package com.taltevo.rest.supplier;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateOneSupplierCommand {
    /**
     * Boxed as Long so an unset id stays null; the no-argument constructor assigns nothing, so an
     * instance is a create request until setId or a direct write supplies a value.
     */
    public Long id; // 没有id为创建，有则为更新
    /**
     * ownerId and ownerType are stored independently; nothing here ties one to the other or
     * requires both.
     */
    public Long ownerId;
    public String ownerType;
    public Long communityId;
    public Integer namespaceId;
    public String accountNumber;
    public String name; // 公司
    public String contactName; // 人
    public String bizLicense;
    public String bankOfDeposit;
    public String corpAddress;
    public String mainBizScope;
    /**
     * Boxed Byte, so it holds null or a value from -128 to 127; a caller that unboxes it to byte
     * gets a NullPointerException when it was never set.
     */
    public Byte evaluationLeval;
    public String industry;
    /**
     * Same Byte range and null rule as evaluationLeval.
     */
    public Byte categoryOfEvaluation;
    public String contactTel;
    public String email;
    public String corpIntroInfo;
    public String legalRepresentative;
    public String registerAddress;
    /**
     * attachmentUrl and fileName are separate strings; nothing here checks that they are set
     * together.
     */
    public String attachmentUrl;
    public String fileName;

    /**
     * Leaves every field at null, so each one must be filled afterwards.
     */
    public CreateOrUpdateOneSupplierCommand() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public String getBizLicense() {
        return bizLicense;
    }

    public Byte getCategoryOfEvaluation() {
        return categoryOfEvaluation;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getCorpAddress() {
        return corpAddress;
    }

    public String getCorpIntroInfo() {
        return corpIntroInfo;
    }

    public String getEmail() {
        return email;
    }

    public Byte getEvaluationLeval() {
        return evaluationLeval;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getMainBizScope() {
        return mainBizScope;
    }

    public String getName() {
        return name;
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

    public String getRegisterAddress() {
        return registerAddress;
    }

    /**
     * Setters assign the argument as given, including null, with no trimming or validation.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public void setBizLicense(String bizLicense) {
        this.bizLicense = bizLicense;
    }

    public void setCategoryOfEvaluation(Byte categoryOfEvaluation) {
        this.categoryOfEvaluation = categoryOfEvaluation;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setCorpAddress(String corpAddress) {
        this.corpAddress = corpAddress;
    }

    public void setCorpIntroInfo(String corpIntroInfo) {
        this.corpIntroInfo = corpIntroInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEvaluationLeval(Byte evaluationLeval) {
        this.evaluationLeval = evaluationLeval;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setMainBizScope(String mainBizScope) {
        this.mainBizScope = mainBizScope;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    @Override
    public String toString() {
        // Passes this whole object, so the text reflects the field values at the moment of the
        // call rather than at construction.
        return StringHelper.toJsonString(this);
    }
}
