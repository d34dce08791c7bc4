/*
 * Carries the input for creating a launch pad item as a mutable bean. Every field is public and
 * also has a plain getter and setter, so it can be filled either directly or through bean-style
 * binding. Nine fields carry @NotNull, which only takes effect when a Bean Validation validator
 * checks the object. The other seven fields may stay null. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.launchpad.ItemScope;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateLaunchPadItemAdminCommand {
	@NotNull
	public String actionData;
	@NotNull
	public Byte actionType;
	public Long appId;
	public Integer bgcolor;
	public Byte displayFlag;
	public String displayLayout;
	@NotNull
	public String iconUri;
	@NotNull
	public String itemGroup;
	@NotNull
	public Integer itemHeight;
	@NotNull
	public String itemLabel;
	@NotNull
	public String itemLocation;
	@NotNull
	public String itemName;
	@ItemType(ItemScope.class)
	public List<ItemScope> itemScopes; 
	@NotNull
	public Integer itemWidth;
	public Integer namespaceId;
	public String tag;

    /**
     * An explicit no-argument constructor lets reflection-based frameworks create an empty
     * instance and then fill the fields one by one.
     */
    public CreateLaunchPadItemAdminCommand() {
    }
    
	public String getActionData() {
		return actionData;
	}

	public Byte getActionType() {
		return actionType;
	}

	public Long getAppId() {
		return appId;
	}

	public Integer getBgcolor() {
		return bgcolor;
	}

	public Byte getDisplayFlag() {
		return displayFlag;
	}

	public String getDisplayLayout() {
		return displayLayout;
	}

	public String getIconUri() {
		return iconUri;
	}

	public String getItemGroup() {
		return itemGroup;
	}

	public Integer getItemHeight() {
		return itemHeight;
	}

	public String getItemLabel() {
		return itemLabel;
	}

	public String getItemLocation() {
		return itemLocation;
	}

	public String getItemName() {
		return itemName;
	}

	public List<ItemScope> getItemScopes() {
		return itemScopes;
	}

	public Integer getItemWidth() {
		return itemWidth;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getTag() {
		return tag;
	}

	public void setActionData(String actionData) {
		this.actionData = actionData;
	}

	public void setActionType(Byte actionType) {
		this.actionType = actionType;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setBgcolor(Integer bgcolor) {
		this.bgcolor = bgcolor;
	}

	public void setDisplayFlag(Byte displayFlag) {
		this.displayFlag = displayFlag;
	}

	public void setDisplayLayout(String displayLayout) {
		this.displayLayout = displayLayout;
	}

	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}

	public void setItemGroup(String itemGroup) {
		this.itemGroup = itemGroup;
	}

	public void setItemHeight(Integer itemHeight) {
		this.itemHeight = itemHeight;
	}

	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}

	public void setItemLocation(String itemLocation) {
		this.itemLocation = itemLocation;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemScopes(List<ItemScope> itemScopes) {
		this.itemScopes = itemScopes;
	}

	public void setItemWidth(Integer itemWidth) {
		this.itemWidth = itemWidth;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		// Delegates to StringHelper.toJsonString, so logging or concatenating a command goes
		// through that helper instead of Object's default class-and-hash text.
		return StringHelper.toJsonString(this);
	}
}
