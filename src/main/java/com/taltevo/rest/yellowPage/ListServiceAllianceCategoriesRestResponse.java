package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 * <li>response: List<ServiceAllianceCategoryDTO> 
 *  ServiceAllianceCategoryDTO{
 *  id: Long 
 *  parentId：Long
 *  name: String
 *  path: String
 *  iconUri: String
 *  iconUrl: String
 *  selectedIconUri: String
 *  selectedIconUrl: String        选中icon
 *  bgUri: String
 *  bgUrl: String
 *  categoryType: Byte  0：普通(二级以下) 1：资质
 *  serviceAllianceId: Long
 *  type: Byte   type为类型，仅顶级分类数据使用，0:通用(不区分类型) 1:园区 2:物业
 *  }</li>
 * </ul>
 */
public class ListServiceAllianceCategoriesRestResponse extends RestResponseBase {
	
	/**
	 * Category list returned bare, not wrapped; an empty list and null are distinct states to
	 * callers.
	 */
	public List<ServiceAllianceCategoryDTO> response;
	
	public ListServiceAllianceCategoriesRestResponse() {
		
	}

	/**
	 * Returns the list reference itself; changes made by a caller alter the response.
	 */
	public List<ServiceAllianceCategoryDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceAllianceCategoryDTO> response) {
		this.response = response;
	}

}
