/*
 * Carries the inputs for an online conference-account order: enterprise and contact details,
 * account quantity, period and amount, invoice and mailing details, and byte-coded channel, type
 * and capacity choices. It holds no logic. Fields are public and also exposed through
 * getter/setter pairs, so code can read or bind them either way. toString hands the object to
 * StringHelper to render as JSON.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class CreateConfAccountOrderOnlineCommand {

    public Long enterpriseId;

    public String enterpriseName;

    public String contactor;

    public String mobile;

    /**
     * Quantity and period are boxed Integers, so an unsent value stays null instead of turning
     * into 0, and unboxing it without a null check throws.
     */
    public Integer quantity;

    public Integer period;

    /**
     * BigDecimal keeps the amount's decimal digits exact, which double would not; compare values
     * with compareTo, since equals also checks scale (2.0 vs 2.00).
     */
    public BigDecimal amount;

    /**
     * Byte wrappers, not primitive bytes, so a missing code is null and can be told apart from
     * code 0.
     */
    public Byte invoiceReqFlag;

    public String mailAddress;

    public Byte buyChannel;

    public Byte confType;
    /**
     * confType and confCapacity are raw byte codes; this class defines no mapping for them.
     */
    public Byte confCapacity;

    public Byte getConfCapacity() {
        return confCapacity;
    }

    public void setConfCapacity(Byte confCapacity) {
        this.confCapacity = confCapacity;
    }

    public Byte getConfType() {
        return confType;
    }

    public void setConfType(Byte confType) {
        this.confType = confType;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Byte getInvoiceReqFlag() {
        return invoiceReqFlag;
    }

    public void setInvoiceReqFlag(Byte invoiceReqFlag) {
        this.invoiceReqFlag = invoiceReqFlag;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public Byte getBuyChannel() {
        return buyChannel;
    }

    public void setBuyChannel(Byte buyChannel) {
        this.buyChannel = buyChannel;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
