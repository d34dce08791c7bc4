/*
 * Input for creating a paid signup order for one activity. Only activityId is marked required. The
 * app id, client app name, prepaid amount and payment type are left unconstrained, so each may
 * arrive null. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class CreateSignupOrderV2Command {

	/**
	 * NotNull takes effect only when a Bean Validation validator checks the object. Direct
	 * assignment or the setter can still leave activityId null.
	 */
	@NotNull
	public Long activityId;

	// 公众号支付使用
	public Long appId;

	// 微信小程序（公众号支付）使用
	public String clientAppName;

	/**
	 * 预支付金额
	 */
	public BigDecimal payPrice;

	// 提交的支付类型
	public Integer paymentType;

	public Long getActivityId() {
		return activityId;
	}

	public Long getAppId() {
		return appId;
	}

	public String getClientAppName() {
		return clientAppName;
	}

	public BigDecimal getPayPrice() {
		return payPrice;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setClientAppName(String clientAppName) {
		this.clientAppName = clientAppName;
	}

	/**
	 * Stores the amount as given. BigDecimal keeps decimal values exact, so 0.10 stays 0.10 with
	 * no binary rounding.
	 */
	public void setPayPrice(BigDecimal payPrice) {
		this.payPrice = payPrice;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * Serializes all five fields through StringHelper, which is useful for logging a request.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
