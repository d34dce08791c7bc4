/*
 * Holds the values for updating a customer's tax details: identifiers, a customer type, a payer
 * type id and six text fields. Each of the thirteen fields is public and also has a getter and a
 * setter over the same storage. Nothing here validates or links the values. toString passes the
 * object to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class UpdateCustomerTaxCommand {

    public Long id;

    public Integer namespaceId;

    public Long orgId;

    public Long communityId;

    public Long customerId;

    /**
     * As a boxed Byte this holds -128 to 127 or null, and unboxing null into a byte throws
     * NullPointerException.
     */
    public Byte customerType;

    /**
     * This is a numeric id only, and its existence is not checked here.
     */
    public Long taxPayerTypeId;

    public String taxName;

    /**
     * Numbers kept as Strings, such as taxNo and taxBankNo, keep leading zeros and separators
     * exactly as given, since no format check is done.
     */
    public String taxNo;

    public String taxAddress;

    public String taxPhone;

    public String taxBank;

    public String taxBankNo;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public String getTaxAddress() {
        return taxAddress;
    }

    public String getTaxBank() {
        return taxBank;
    }

    public String getTaxBankNo() {
        return taxBankNo;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public Long getTaxPayerTypeId() {
        return taxPayerTypeId;
    }

    public String getTaxPhone() {
        return taxPhone;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setTaxAddress(String taxAddress) {
        this.taxAddress = taxAddress;
    }

    public void setTaxBank(String taxBank) {
        this.taxBank = taxBank;
    }

    public void setTaxBankNo(String taxBankNo) {
        this.taxBankNo = taxBankNo;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setTaxPayerTypeId(Long taxPayerTypeId) {
        this.taxPayerTypeId = taxPayerTypeId;
    }

    public void setTaxPhone(String taxPhone) {
        this.taxPhone = taxPhone;
    }

    @Override
    public String toString() {
        // The result depends entirely on StringHelper.toJsonString, so the tax and bank text
        // fields appear in it as stored.
        return StringHelper.toJsonString(this);
    }
}
