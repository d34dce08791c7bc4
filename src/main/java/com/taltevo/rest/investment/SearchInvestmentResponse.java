/*
 * Result of an investment search: a page of enterprise customer records, a separate list of
 * invited customer statistics, a Long anchor for the next page and a total count.
 */
package com.taltevo.rest.investment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.customer.EnterpriseCustomerDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchInvestmentResponse {
	/**
	 * ItemType repeats each list's element class as an annotation value; keep it in step with the
	 * generic type if the element type changes.
	 */
	@ItemType(EnterpriseCustomerDTO.class)
	public List<EnterpriseCustomerDTO> dtos;

	@ItemType(InvitedCustomerStatisticsDTO.class)
	public List<InvitedCustomerStatisticsDTO> statistics;

	public Long nextPageAnchor;

	/**
	 * totalNum is set separately from dtos, so it need not equal the size of the current page
	 * list.
	 */
	public Long totalNum;

	public SearchInvestmentResponse() {
	}

	public List<EnterpriseCustomerDTO> getDtos() {
		return dtos;
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<InvitedCustomerStatisticsDTO> getStatistics() {
		return statistics;
	}

	public Long getTotalNum() {
		return totalNum;
	}

	public void setDtos(List<EnterpriseCustomerDTO> dtos) {
		this.dtos = dtos;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setStatistics(List<InvitedCustomerStatisticsDTO> statistics) {
		this.statistics = statistics;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
