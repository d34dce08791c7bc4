/*
 * Holds one page of organization detail records, the anchor for fetching the next page and a total
 * count. ItemType names the list's element class because the generic type is erased at runtime.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListEnterprisesCommandResponse {
	@ItemType(OrganizationDetailDTO.class)
	public List<OrganizationDetailDTO> dtos;
	
    public Long nextPageAnchor;
    public Long totalNum;
    
	public List<OrganizationDetailDTO> getDtos() {
		return dtos;
	}
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}
	public Long getTotalNum() {
		return totalNum;
	}
	public void setDtos(List<OrganizationDetailDTO> dtos) {
		this.dtos = dtos;
	}
	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}
	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}
}
