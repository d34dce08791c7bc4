/*
 * Holds one page of pay log records plus the offset for fetching the following page. The class
 * does no paging itself; callers fill both fields and pass the offset back for the next request.
 */
package com.taltevo.rest.enterprisepaymentauth;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li>nextPageOffset: 锚点</li>
 * <li>payLogs: 缴费记录集</li>
 * </ul>
 *
 */
public class ListEnterprisePaymentPayLogsResponse {

	public Integer				nextPageOffset;
	public List<PaymentPayLogDTO>	payLogs;

	public ListEnterprisePaymentPayLogsResponse() {

	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public List<PaymentPayLogDTO> getPayLogs() {
		return payLogs;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPayLogs(List<PaymentPayLogDTO> payLogs) {
		this.payLogs = payLogs;
	}

	@Override
	public String toString() {
		// Passes the whole object to StringHelper.toJsonString, so the offset and every record in
		// payLogs appear in the text.
		return StringHelper.toJsonString(this);
	}
}
