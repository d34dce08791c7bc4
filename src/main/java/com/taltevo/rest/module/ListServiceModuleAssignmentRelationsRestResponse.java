/*
 * Response wrapper whose payload is a list of ServiceModuleAssignmentRelationDTO, one per
 * assignment relation, with the rest inherited from RestResponseBase.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.acl.ServiceModuleAssignmentRelationDTO;

import java.util.List;

/**
 * 
 * <ul>
 * 返回值：
 * <li>response: 下属公司</li>
 * </ul>
 *
 */
public class ListServiceModuleAssignmentRelationsRestResponse extends RestResponseBase{

	public List<ServiceModuleAssignmentRelationDTO> response;

	public List<ServiceModuleAssignmentRelationDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleAssignmentRelationDTO> response) {
		this.response = response;
	}
	
	
	
}
