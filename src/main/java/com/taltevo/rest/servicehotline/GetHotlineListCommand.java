/*
 * Holds the query for listing hotlines: the owner scope, optional filters such as app, namespace,
 * service type and current project, and paging by anchor and page size. Fields are public with
 * getters and setters. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetHotlineListCommand {
    
	@NotNull
	public Long ownerId;
    
    public String ownerType;
    
    public Long appId;

    public Integer namespaceId;

    public Byte serviceType;

    public Long currentProjectId;

    public Long currentPMId;

    public Integer isClient;

    /**
     * pageAnchor and pageSize work together for paging; neither is checked here, so null, zero or
     * negative values pass through unchanged.
     */
    public Long pageAnchor;

    public Integer pageSize;

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public Byte getServiceType() {
		return serviceType;
	}

	public void setServiceType(Byte serviceType) {
		this.serviceType = serviceType;
	}

	public Long getCurrentProjectId() {
		return currentProjectId;
	}

	public void setCurrentProjectId(Long currentProjectId) {
		this.currentProjectId = currentProjectId;
	}

	public Long getCurrentPMId() {
		return currentPMId;
	}

	public void setCurrentPMId(Long currentPMId) {
		this.currentPMId = currentPMId;
	}

	public Integer getIsClient() {
		return isClient;
	}

	public void setIsClient(Integer isClient) {
		this.isClient = isClient;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
