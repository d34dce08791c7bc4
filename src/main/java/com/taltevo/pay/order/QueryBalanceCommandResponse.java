/*
 * Reports an account balance as six nullable Long figures: a total, a frozen amount, a
 * pending-refund amount and unsettled recharge, withdrawal and payment amounts. It only stores
 * what the caller sets; it derives no available balance and checks no relation between the
 * figures, for example that the frozen amount stays within the total.
 */
package com.taltevo.pay.order;

public class QueryBalanceCommandResponse {
	
	/**账户总额*/
	public Long allAmount;
	/**
	 * Each figure is set on its own, with no sign or range check.
	 */
	public Long frozenAmount;
	public Long unsettledRechargeAmount;
	public Long pendingRefundAmount;
	public Long unsettledWithdrawAmount;
	public Long unsettledPaymentAmount;
	
	public Long getAllAmount() {
		return allAmount;
	}
	public Long getFrozenAmount() {
		return frozenAmount;
	}
	public Long getUnsettledRechargeAmount() {
		return unsettledRechargeAmount;
	}
	public Long getPendingRefundAmount() {
		return pendingRefundAmount;
	}
	public Long getUnsettledWithdrawAmount() {
		return unsettledWithdrawAmount;
	}
	public Long getUnsettledPaymentAmount() {
		return unsettledPaymentAmount;
	}
	public void setAllAmount(Long allAmount) {
		this.allAmount = allAmount;
	}
	public void setFrozenAmount(Long frozenAmount) {
		this.frozenAmount = frozenAmount;
	}
	public void setUnsettledRechargeAmount(Long unsettledRechargeAmount) {
		this.unsettledRechargeAmount = unsettledRechargeAmount;
	}
	public void setPendingRefundAmount(Long pendingRefundAmount) {
		this.pendingRefundAmount = pendingRefundAmount;
	}
	public void setUnsettledWithdrawAmount(Long unsettledWithdrawAmount) {
		this.unsettledWithdrawAmount = unsettledWithdrawAmount;
	}
	public void setUnsettledPaymentAmount(Long unsettledPaymentAmount) {
		this.unsettledPaymentAmount = unsettledPaymentAmount;
	}
	

}
