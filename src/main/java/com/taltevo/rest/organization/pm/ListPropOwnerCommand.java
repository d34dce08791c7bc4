/*
 * Request for one offset-paged listing of property owners in a community, carrying address text, a
 * contact token and a contact type byte. The command holds values only, and toString emits JSON
 * via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 *<li>address: 楼栋门牌号</li>
 *<li>communityId: 小区Id</li>
 *<li>contactToken: 用户的手机号</li>
 *<li>contactType: 证件类型</li>
 *<li>pageOffset: 当前页的索引</li>
 *<li>pageSize: 每页记录条数</li>
 *</ul>
 */
public class ListPropOwnerCommand {

	public String address;

	public Long communityId;

	public String contactToken;

	/**
	 * contactType is a Byte, so it may be null, and this class lists no codes for it.
	 */
	public Byte contactType;

	/**
	 * Offset and size are Integer here, whereas the invited-user command uses Long.
	 */
	public Integer pageOffset;

	public Integer pageSize;

	public ListPropOwnerCommand() {
	}

	public String getAddress() {
		return address;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public String getContactToken() {
		return contactToken;
	}

	public Byte getContactType() {
		return contactType;
	}

	public Integer getPageOffset() {
		return pageOffset;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public void setContactType(Byte contactType) {
		this.contactType = contactType;
	}

	public void setPageOffset(Integer pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
