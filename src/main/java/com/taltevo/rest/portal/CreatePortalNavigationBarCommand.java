/*
 * Request bean for creating a navigation bar in a namespace and version. It holds icons for the
 * normal and selected states, a type, a top bar style and a client type, a label and description,
 * and a configJson string. Fields are public with plain accessors, and toString renders through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class CreatePortalNavigationBarCommand {

    public Integer namespaceId;
    public String iconUri;
    /**
     * Stored as raw text that nothing here parses, so malformed JSON passes through this class
     * unchanged.
     */
    public String configJson;
    /**
     * type, topBarStyle and clientType are boxed Byte codes whose meanings this class does not
     * define; null means unset.
     */
    public Byte type;
    public Byte topBarStyle;
    public Long versionId;
    public String description;
    public Byte clientType;
    /**
     * Kept apart from iconUri, so setting one never changes the other.
     */
    public String selectedIconUri;
    public String label;

    public Byte getClientType() {
        return clientType;
    }

    public String getConfigJson() {
        return configJson;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getLabel() {
        return label;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getSelectedIconUri() {
        return selectedIconUri;
    }

    public Byte getTopBarStyle() {
		return topBarStyle;
	}

	public Byte getType() {
        return type;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setClientType(Byte clientType) {
        this.clientType = clientType;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSelectedIconUri(String selectedIconUri) {
        this.selectedIconUri = selectedIconUri;
    }

	public void setTopBarStyle(Byte topBarStyle) {
		this.topBarStyle = topBarStyle;
	}

	public void setType(Byte type) {
        this.type = type;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
