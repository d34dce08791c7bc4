/*
 * Holds the query for one family's bills and payments: a community id, a family id, a bill date
 * kept as raw text, and paging offset and size. Every field is public and also has a getter and
 * setter, so both paths read and write the same state.
 */
package com.taltevo.rest.organization.pm;

import javax.validation.constraints.NotNull;

public class ListFamilyBillsAndPaysByFamilyIdCommand {
    @NotNull
    public Long communityId;

	public Long familyId;

	public String billDate;
	
	public Long pageOffset;

    public Integer pageSize;
    
	public Long getCommunityId() {
		return this.communityId;
	}

    public Long getFamilyId() {
	    return this.familyId;
    }
    
    public String getBillDate() {
        return this.billDate;
    }

	public Long getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setFamilyId(Long familyId) {
		this.familyId = familyId;
	}

	public void setPageOffset(Long pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
