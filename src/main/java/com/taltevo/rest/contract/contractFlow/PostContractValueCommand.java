/*
 * Gathers the values a request sends about one contract: contract, form and form-value ids, plus
 * namespace, community, category and organization ids. It also carries posting and payment flags,
 * the submitted form fields and any deposit approvals. Four fields carry javax.validation
 * @NotNull: contractId, formId, moduleType and moduleId. That check applies only when a Bean
 * Validation validator inspects the object; the setters themselves accept null. Every field is
 * public with a plain getter and setter, and toString delegates to StringHelper.toJsonString, so
 * nested form fields and approvals go into that text too.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

public class PostContractValueCommand {
    @NotNull
    public  Long  contractId;
    public  Integer  namespaceId;
    public  Long  communityId;
    public  Long  categoryId;
    /**
     * organizationId and orgId, declared further down, are separate fields with no link between
     * them; setting one leaves the other unchanged.
     */
    public  Long  organizationId;
    public String invalidReason;
    public Long  ownerId;
    public Long  partyAId;
    @NotNull
    public Long  formId;
    public Long formValueId;
    public Long appId;
    @NotNull
    public String moduleType;


    /**
     * Exact decimal amount with no sign or range check here, so zero or negative values are kept
     * as given.
     */
    public BigDecimal amountCanRefund;

    /**
     * 是否过账 0：否 1:是
     */
    public Byte postFlag;

    public String businessType;
    public Long  businessId;
    /**
     * 是否缴费 0：否 1:是
     */
    public Byte paymentFlag = (byte) 0;
    /**
     * 费用生成方式
     */
    public Byte costGenerationMethod;
    public Byte result;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;
    @ItemType(ContractDepositApprovalDTO.class)
    public List<ContractDepositApprovalDTO> contractDepositApprovals;

    /**
     * The three denunciation fields are independent; nothing here requires the uid, time and
     * reason to be set together.
     */
    public Long denunciationUid;

    public Long denunciationTime;

    public String denunciationReason;

    /**
     * moduleId is required in addition to moduleType, so a command that passes validation must
     * supply both.
     */
    @NotNull
    public Long moduleId;

    public Long orgId;


    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getAmountCanRefund() {
        return amountCanRefund;
    }

    public void setAmountCanRefund(BigDecimal amountCanRefund) {
        this.amountCanRefund = amountCanRefund;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getDenunciationUid() {
        return denunciationUid;
    }

    public void setDenunciationUid(Long denunciationUid) {
        this.denunciationUid = denunciationUid;
    }

    public Long getDenunciationTime() {
        return denunciationTime;
    }

    public void setDenunciationTime(Long denunciationTime) {
        this.denunciationTime = denunciationTime;
    }

    public String getDenunciationReason() {
        return denunciationReason;
    }

    public void setDenunciationReason(String denunciationReason) {
        this.denunciationReason = denunciationReason;
    }

    public List<ContractDepositApprovalDTO> getContractDepositApprovals() {
        return contractDepositApprovals;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through this
     * command and its toString output.
     */
    public void setContractDepositApprovals(List<ContractDepositApprovalDTO> contractDepositApprovals) {
        this.contractDepositApprovals = contractDepositApprovals;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getPartyAId() {
        return partyAId;
    }

    public void setPartyAId(Long partyAId) {
        this.partyAId = partyAId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Byte getPostFlag() {
        return postFlag;
    }

    public void setPostFlag(Byte postFlag) {
        this.postFlag = postFlag;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    /**
     * Returns 0 for an instance whose paymentFlag was never set, because the field starts at
     * (byte) 0, while getPostFlag returns null in the same case; calling setPaymentFlag(null)
     * replaces that default with null.
     */
    public Byte getPaymentFlag() {
        return paymentFlag;
    }

    public void setPaymentFlag(Byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public Byte getCostGenerationMethod() {
        return costGenerationMethod;
    }

    public void setCostGenerationMethod(Byte costGenerationMethod) {
        this.costGenerationMethod = costGenerationMethod;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public Byte getResult() {
        return result;
    }

    public void setResult(Byte result) {
        this.result = result;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
