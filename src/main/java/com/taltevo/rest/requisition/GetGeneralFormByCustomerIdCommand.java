/*
 * Holds the request parameters for looking up a general form by customer: the community, customer,
 * module and namespace ids. All fields are boxed types that start as null, so a caller may leave
 * any of them unset and the receiving code must handle missing values.
 */
package com.taltevo.rest.requisition;

public class GetGeneralFormByCustomerIdCommand {

	public Long communityId;
	public Long customerId;
	public Long moduleId;
	public Integer namespaceId;

	public GetGeneralFormByCustomerIdCommand() {

	}

	public Long getCommunityId() {
		return communityId;
	}

	public Long getCustomerId() {
		return customerId;
	}


	public Long getModuleId() {
		return moduleId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

}
