/*
 * Holds the invoice details tied to an order. It has ids for the invoice and its order, byte codes
 * for expense, contract, VAT and taxpayer kinds, and recipient fields such as contact, consignee,
 * zip code, company name and address. A separate vat-prefixed group holds code, phone, address,
 * bank name and account. It does no validation; every field is public, nullable and mirrored by a
 * getter/setter pair, and toString prints it as JSON via StringHelper.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

public class InvoiceDTO {
    /**
     * id and orderId are separate Longs: the first names this invoice record, the second links it
     * to its order.
     */
    public Long id;
    public Long orderId;
    /**
     * A Byte, so a missing value is null; passing it straight to a method taking primitive byte,
     * such as ExpenseType.fromType, unboxes it and throws NullPointerException when null.
     */
    public Byte expenseType;
    /**
     * contractFlag, vatType and taxpayerType are raw byte codes with no mapping in this class.
     */
    public Byte contractFlag;
    public Byte vatType;
    public Byte taxpayerType;
    public String contact;
    public String consignee;
    public String zipCode;
    public String companyName;
    /**
     * address sits with consignee and zipCode and is separate from vatAddress in the vat-prefixed
     * group; keep the two apart when mapping data in or out.
     */
    public String address;
    public String vatCode;
    public String vatPhone;
    public String vatAddress;
    public String vatBankname;
    /**
     * All vat-prefixed values are plain strings with no format check here, so bank account and tax
     * code arrive exactly as the caller set them.
     */
    public String vatBankaccount;

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getContact() {
        return contact;
    }

    public Byte getContractFlag() {
        return contractFlag;
    }

    public Byte getExpenseType() {
        return expenseType;
    }

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Byte getTaxpayerType() {
        return taxpayerType;
    }

    public String getVatAddress() {
        return vatAddress;
    }

    public String getVatBankaccount() {
        return vatBankaccount;
    }

    public String getVatBankname() {
        return vatBankname;
    }

    public String getVatCode() {
        return vatCode;
    }

    public String getVatPhone() {
        return vatPhone;
    }

    public Byte getVatType() {
        return vatType;
    }

    public String getZipCode() {
        return zipCode;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContractFlag(Byte contractFlag) {
        this.contractFlag = contractFlag;
    }

    public void setExpenseType(Byte expenseType) {
        this.expenseType = expenseType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setTaxpayerType(Byte taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public void setVatAddress(String vatAddress) {
        this.vatAddress = vatAddress;
    }

    public void setVatBankaccount(String vatBankaccount) {
        this.vatBankaccount = vatBankaccount;
    }

    public void setVatBankname(String vatBankname) {
        this.vatBankname = vatBankname;
    }

    public void setVatCode(String vatCode) {
        this.vatCode = vatCode;
    }

    public void setVatPhone(String vatPhone) {
        this.vatPhone = vatPhone;
    }

    public void setVatType(Byte vatType) {
        this.vatType = vatType;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        // The printed form follows StringHelper's JSON rules, not a hand-written format, so field
        // names appear as serialized.
        return StringHelper.toJsonString(this);
    }


}
