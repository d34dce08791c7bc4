/*
 * Request holder describing a launch pad item to create. It covers how the item is labelled and
 * grouped, the icon and action it shows, its size and placement, optional display settings,
 * namespace and app, and its scopes. Fields are public and also reachable through getters and
 * setters, and toString serialises the object to JSON through StringHelper.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CreateLaunchPadItemCommand {
    @NotNull
    public String itemLabel;
    @NotNull
    public String itemName;
    @NotNull
    public String itemGroup;
    public Integer bgcolor;
    @NotNull
    public String iconUri;
    @NotNull
    public Byte actionType;
    @NotNull
    public String actionData;
    @NotNull
    public Integer itemWidth;
    @NotNull
    public Integer itemHeight;
    @NotNull
    public String itemLocation;
    /**
     * displayFlag, displayLayout, namespaceId and appId are optional and may arrive as null.
     */
    public Byte displayFlag;
    public String displayLayout;
    public Integer namespaceId;
    public Long appId;
    @ItemType(ItemScope.class)
    public List<ItemScope> itemScopes;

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

    @Override
    public String toString () {
        return StringHelper.toJsonString(this);
    }
}
