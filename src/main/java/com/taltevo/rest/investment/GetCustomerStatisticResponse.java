/*
 * Holds one page of customer statistics rows plus an Integer anchor for asking for the next page,
 * exposed both as public fields and through plain getters and setters.
 */
package com.taltevo.rest.investment;

import java.util.List;

public class GetCustomerStatisticResponse {
	
	public List<CustomerStatisticsDTO> dtos;
	
	public Integer nextPageAnchor;
	
	public List<CustomerStatisticsDTO> getDtos() {
		return dtos;
	}
	public Integer getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setDtos(List<CustomerStatisticsDTO> dtos) {
		this.dtos = dtos;
	}
	public void setNextPageAnchor(Integer nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	
}
