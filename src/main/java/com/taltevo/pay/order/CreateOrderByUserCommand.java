/*
 * Request to create an order. Only the amount and order type are marked not null. The rest is
 * optional: payer and payee user ids, payment, settlement, source and validation types, callback
 * URLs, an expiry, bank card details, a refund order id and split settings. Every field has a
 * boxed or reference type, so each optional one may arrive null. The class only holds values: no
 * field is derived from another, and no setter checks its argument.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateOrderByUserCommand {
    /**
     * Expiry length in milliseconds as given; nothing here turns it into a deadline or checks that
     * it is positive.
     */
    private Long expirationMillis;

    /**
     * Card number kept as free text with no format check here.
     */
    private String bankCardNum;

    /**
     * Only the not-null check guards this value, so a validator still passes zero and negative
     * amounts.
     */
    @NotNull
    private Long amount;

    @NotNull
    private Integer orderType;

    private String summary;

    private Long payerUserId;

    private Long payeeUserId;

    private Integer paymentType;

    private String extendInfo;
    
    private Integer settlementType;
    
    private Integer sourceType;
    
    private Integer validationType;
    
    private String frontUrl;
    
    private String backUrl;
    
    /**
     * Unconstrained; nothing here links it to orderType.
     */
    private Long refundOrderId;
    
    private String orderRemark1;
    
    /**
     * The rule id and the explicit split specs are both optional, and nothing here makes them
     * exclusive.
     */
    private Long splitRuleId;
    
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter.
     */
    @ItemType(SplitSpec.class)
    private List<SplitSpec> splitSpecs;
    
    /**
     * No constraint, so it may be null.
     */
    private Integer commitFlag;
    
    private String accountCode;

	/**
	 * Optional here; ConfirmOrderByUserCommand carries a field of the same name.
	 */
	private String bizOrderNum;
	
	private String bankCardPro;

	/**
	 * Carried as a name, whereas the client app commands identify apps by numeric id.
	 */
	private String clientAppName;

	public String getAccountCode() {
		return accountCode;
	}

	public Long getAmount() {
		return amount;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public String getBankCardNum() {
		return bankCardNum;
	}

	public String getBankCardPro() {
		return bankCardPro;
	}

	public String getBizOrderNum() {
		return bizOrderNum;
	}

	public String getClientAppName() {
		return clientAppName;
	}

	public Integer getCommitFlag() {
		return commitFlag;
	}
	
	public Long getExpirationMillis() {
		return expirationMillis;
	}

	public String getExtendInfo() {
		return extendInfo;
	}

	public String getFrontUrl() {
		return frontUrl;
	}

	public String getOrderRemark1() {
		return orderRemark1;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public Long getPayeeUserId() {
		return payeeUserId;
	}

	public Long getPayerUserId() {
		return payerUserId;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public Long getRefundOrderId() {
		return refundOrderId;
	}

	public Integer getSettlementType() {
		return settlementType;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public Long getSplitRuleId() {
		return splitRuleId;
	}
	
	/**
	 * Returns the stored list itself, which is null when none was set.
	 */
	public List<SplitSpec> getSplitSpecs() {
		return splitSpecs;
	}

	public String getSummary() {
		return summary;
	}

	public Integer getValidationType() {
		return validationType;
	}

	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public void setBankCardNum(String bankCardNum) {
		this.bankCardNum = bankCardNum;
	}

	public void setBankCardPro(String bankCardPro) {
		this.bankCardPro = bankCardPro;
	}

	public void setBizOrderNum(String bizOrderNum) {
		this.bizOrderNum = bizOrderNum;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	public void setCommitFlag(Integer commitFlag) {
		this.commitFlag = commitFlag;
	}

	public void setExpirationMillis(Long expirationMillis) {
		this.expirationMillis = expirationMillis;
	}

	public void setExtendInfo(String extendInfo) {
		this.extendInfo = extendInfo;
	}

	public void setFrontUrl(String frontUrl) {
		this.frontUrl = frontUrl;
	}

	public void setOrderRemark1(String orderRemark1) {
		this.orderRemark1 = orderRemark1;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setPayeeUserId(Long payeeUserId) {
		this.payeeUserId = payeeUserId;
	}

	public void setPayerUserId(Long payerUserId) {
		this.payerUserId = payerUserId;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public void setRefundOrderId(Long refundOrderId) {
		this.refundOrderId = refundOrderId;
	}

	public void setSettlementType(Integer settlementType) {
		this.settlementType = settlementType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public void setSplitRuleId(Long splitRuleId) {
		this.splitRuleId = splitRuleId;
	}

	public void setSplitSpecs(List<SplitSpec> splitSpecs) {
		this.splitSpecs = splitSpecs;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setValidationType(Integer validationType) {
		this.validationType = validationType;
	}

	
}
