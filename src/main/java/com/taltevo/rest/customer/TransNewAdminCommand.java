/*
 * Command carrying only a namespace id, reachable both as a public field and through its getter
 * and setter.
 */
package com.taltevo.rest.customer;

public class TransNewAdminCommand {
	public Integer namespaceId;

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
}
