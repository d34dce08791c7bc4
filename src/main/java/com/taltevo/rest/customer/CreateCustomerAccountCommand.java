/*
 * Holds the input for creating a customer account. It has ids that scope it to a namespace,
 * customer, organization and community, ids for the account type and the account number type, and
 * free-text bank, branch and memo values. Nothing here validates anything. Every field is public
 * and boxed, so any value may arrive null, and callers may assign fields directly instead of using
 * the setters. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CreateCustomerAccountCommand {
    public Integer namespaceId;
    public Long customerId;
    /**
     * Byte rather than byte, so an absent customer type stays null instead of defaulting to 0.
     */
    public Byte customerType;
    public Long orgId;
    public Long communityId;
    /**
     * Both type fields hold ids only; this class never checks that they refer to existing entries.
     */
    public Long accountTypeId;
    public Long accountNumberTypeId;
    public String accountHolder;
    /**
     * Kept as a String, so leading zeros and separators in an account number survive exactly as
     * typed.
     */
    public String accountNumber;
    public String bankName;
    public String branchCity;
    public String branchProvince;
    public String branchName;
    public String memo;
    /**
     * Boxed like the other ids, so it may be left null.
     */
    public Long contractId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getAccountTypeId() {
        return accountTypeId;
    }

    public void setAccountTypeId(Long accountTypeId) {
        this.accountTypeId = accountTypeId;
    }

    public Long getAccountNumberTypeId() {
        return accountNumberTypeId;
    }

    public void setAccountNumberTypeId(Long accountNumberTypeId) {
        this.accountNumberTypeId = accountNumberTypeId;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchCity() {
        return branchCity;
    }

    public void setBranchCity(String branchCity) {
        this.branchCity = branchCity;
    }

    public String getBranchProvince() {
        return branchProvince;
    }

    public void setBranchProvince(String branchProvince) {
        this.branchProvince = branchProvince;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    /**
     * Delegates to StringHelper.toJsonString with this object, so the output depends on that
     * helper rather than on a field list kept here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
