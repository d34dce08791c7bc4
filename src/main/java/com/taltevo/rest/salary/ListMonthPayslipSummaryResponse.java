/*
 * One page of payslip summaries, plus an anchor for the following page. This class neither
 * computes the anchor nor checks it against the list; both come from the producer, through the
 * two-argument constructor or the setters.
 */
package com.taltevo.rest.salary;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li>payslips : 工资条列表，具体内容见PayslipDTO</li>
 * <li>nextPageAnchor: 下一页锚点</li>
 * </ul>
 *
 */
public class ListMonthPayslipSummaryResponse {

	@ItemType(PayslipDTO.class)
	public List<PayslipDTO> payslips;

	/**
	 * A boxed Long, so null is allowed. The two-argument constructor sets it together with the
	 * payslip list.
	 */
	public Long nextPageAnchor;

	public ListMonthPayslipSummaryResponse() {
		super();
	}

	public ListMonthPayslipSummaryResponse(List<PayslipDTO> payslips, Long nextPageAnchor) {
		super();
		this.payslips = payslips;
		this.nextPageAnchor = nextPageAnchor;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<PayslipDTO> getPayslips() {
		return payslips;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setPayslips(List<PayslipDTO> payslips) {
		this.payslips = payslips;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
