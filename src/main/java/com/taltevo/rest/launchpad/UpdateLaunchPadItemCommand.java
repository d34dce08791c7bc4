/*
 * Carries the values for updating one launch pad item: its label, name, placement, size, icon,
 * action, display options and scope. When Bean Validation checks an instance, it reports each
 * field marked @NotNull that is null. The id, namespaceId and appId fields, and the display,
 * order, scope and policy fields, may all be left null. The class only holds values, and toString
 * renders them through StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateLaunchPadItemCommand {
	public Long id;
	public Integer namespaceId;
	@NotNull
	public String itemLabel;
	@NotNull
	public String itemName;
	@NotNull
	public String itemLocation;
	@NotNull
	public String itemGroup;
	@NotNull
	public Integer itemWidth;
	@NotNull
	public Integer itemHeight;
	@NotNull
	public String iconUri;
	public Long appId;
	/**
	 * Only presence is enforced here. Any byte value passes validation, and actionData is kept as
	 * an uninterpreted string.
	 */
	@NotNull
	public Byte actionType;
	@NotNull
	public String actionData;
	/**
	 * displayFlag, defaultOrder and the scope, policy and layout fields are optional and stay null
	 * unless they are set.
	 */
	public Byte displayFlag;
	public Integer defaultOrder;
    /**
     * scopeType and scopeId are set independently, and nothing here requires one when the other is
     * given.
     */
    public String scopeType;
    public Long scopeId;
    public Byte applyPolicy;
    public String displayLayout;
    
    public String getDisplayLayout() {
        return displayLayout;
    }
    public void setDisplayLayout(String displayLayout) {
        this.displayLayout = displayLayout;
    }
    public Byte getApplyPolicy() {
        return applyPolicy;
    }
    public void setApplyPolicy(Byte applyPolicy) {
        this.applyPolicy = applyPolicy;
    }
    public String getScopeType() {
        return scopeType;
    }
    public void setScopeType(String scopeType) {
        this.scopeType = scopeType;
    }
    public Long getScopeId() {
        return scopeId;
    }
    public void setScopeId(Long scopeId) {
        this.scopeId = scopeId;
    }
    public String getItemLabel() {
		return itemLabel;
	}
	public Long getId() {
		return id;
	}
	public String getItemName() {
		return itemName;
	}
	public String getItemLocation() {
		return itemLocation;
	}
	public String getItemGroup() {
		return itemGroup;
	}
	public Integer getItemWidth() {
		return itemWidth;
	}
	public Integer getItemHeight() {
		return itemHeight;
	}
	public String getIconUri() {
		return iconUri;
	}
	public Long getAppId() {
		return appId;
	}
	public Byte getActionType() {
		return actionType;
	}
	public String getActionData() {
		return actionData;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemLocation(String itemLocation) {
		this.itemLocation = itemLocation;
	}
	public void setItemGroup(String itemGroup) {
		this.itemGroup = itemGroup;
	}
	public void setItemWidth(Integer itemWidth) {
		this.itemWidth = itemWidth;
	}
	public void setItemHeight(Integer itemHeight) {
		this.itemHeight = itemHeight;
	}
	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setActionType(Byte actionType) {
		this.actionType = actionType;
	}
	public void setActionData(String actionData) {
		this.actionData = actionData;
	}
	
    
    public Byte getDisplayFlag() {
		return displayFlag;
	}
	public void setDisplayFlag(Byte displayFlag) {
		this.displayFlag = displayFlag;
	}
	
    public Integer getDefaultOrder() {
		return defaultOrder;
	}
	public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
	}
    
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
	
}
