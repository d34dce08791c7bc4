/*
 * Carries the reporting user's name and contact phone, a list of organization summaries, and the
 * id of the organization currently selected. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.relocation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>contactPhone: 联系方式</li>
 * <li>currOrgId: 当前选中的项目所在党组织的编号</li>
 * <li>organizations: 对应报事场所所在项目信息</li>
 * <li>userName: 报事人姓名</li>
 * </ul>
 */
public class RelocationInfoDTO {

	public String contactPhone;
	/**
	 * Nothing here checks that this id matches any entry in organizations.
	 */
	public Long currOrgId;
	
	/**
	 * Declares the element class as OrganizationBriefInfoDTO, information that generic erasure
	 * removes from the List type at runtime. The list itself may still be null.
	 */
	@ItemType(OrganizationBriefInfoDTO.class)
	public List<OrganizationBriefInfoDTO> organizations;
	
	public String userName;

	public RelocationInfoDTO() {
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public Long getCurrOrgId() {
		return currOrgId;
	}

	public List<OrganizationBriefInfoDTO> getOrganizations() {
		return organizations;
	}

	public String getUserName() {
		return userName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setCurrOrgId(Long currOrgId) {
		this.currOrgId = currOrgId;
	}

	public void setOrganizations(List<OrganizationBriefInfoDTO> organizations) {
		this.organizations = organizations;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
