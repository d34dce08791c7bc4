/*
 * Holds the tax registration details of one customer, scoped by a namespace id. Fields are public
 * and boxed, and each setter stores its argument unchanged with no validation, so any of them may
 * be null or empty.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

public class CustomerTaxDTO {
    /**
     * This record's own id, kept separate from customerId, which points to the customer these
     * details belong to.
     */
    public Long id;
    public Long customerId;
    /**
     * Kept as a Byte, so the customer kind is a small code whose values are not checked here.
     */
    public Byte customerType;
    public String taxName;
    public String taxNo;
    public String taxAddress;
    public String taxPhone;
    public String taxBank;
    public String taxBankNo;
    /**
     * The taxpayer type is carried twice, as an id and as a name; the setters do not keep the two
     * in step, so callers must set both.
     */
    public Long taxPayerTypeId;
    public String taxPayerTypeName;
    public Integer namespaceId;

    public Long getId() {
        return id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getTaxName() {
        return taxName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getTaxAddress() {
        return taxAddress;
    }

    public String getTaxPhone() {
        return taxPhone;
    }

    public String getTaxBank() {
        return taxBank;
    }

    public String getTaxBankNo() {
        return taxBankNo;
    }

    public Long getTaxPayerTypeId() {
        return taxPayerTypeId;
    }

    public String getTaxPayerTypeName() {
        return taxPayerTypeName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setTaxPayerTypeId(Long taxPayerTypeId) {
        this.taxPayerTypeId = taxPayerTypeId;
    }

    public void setTaxPayerTypeName(String taxPayerTypeName) {
        this.taxPayerTypeName = taxPayerTypeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setTaxAddress(String taxAddress) {
        this.taxAddress = taxAddress;
    }

    public void setTaxPhone(String taxPhone) {
        this.taxPhone = taxPhone;
    }

    public void setTaxBank(String taxBank) {
        this.taxBank = taxBank;
    }

    public void setTaxBankNo(String taxBankNo) {
        this.taxBankNo = taxBankNo;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    /**
     * Text form comes from StringHelper.toJsonString applied to this whole object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
