/*
 * Holds one launch pad item as returned to admin callers, with public fields and matching getters
 * and setters. equals and hashCode are both computed by Commons Lang reflection over the
 * instance's fields, so two instances are equal only when every field matches, including id,
 * iconUrl and the scope fields. The hash changes whenever a setter changes a field. An instance
 * mutated after being placed in a HashSet, or used as a HashMap key, can therefore no longer be
 * found there. toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class LaunchPadItemAdminDTO {
    public String actionData;

    public Byte actionType;

    public Long appId;
    
    /**
     * applyPolicy, actionType and displayFlag are boxed Bytes, so each may be null or hold -128 to
     * 127. Nothing in this class checks the value.
     */
    public Byte applyPolicy;

    public Integer bgcolor;
    
    public Integer defaultOrder;

    public Byte displayFlag;

    public String displayLayout;
    public String iconUri;

    //所引用的图片cloud_uri下载出来的url
    public String iconUrl;
    /**
     * id takes part in equals and hashCode like every other field. Two DTOs with the same id but a
     * different itemLabel are therefore not equal.
     */
    public Long id;
    public String itemGroup;
    public Integer itemHeight;
    public String itemLabel;
    public String itemLocation;
    public String itemName;
    public Integer itemWidth;
    
    public Long minVersion;
    
    public Integer namespaceId;
    
    public Long scopeId;
    
    public String scopeType;

    

    @Override
	public boolean equals(Object o) {
		// reflectionEquals compares the non-static, non-transient fields by reflection and returns
		// false when o is null. For example, two freshly constructed DTOs with all fields null
		// compare equal.
		return EqualsBuilder.reflectionEquals(this, o);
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

    public Byte getApplyPolicy() {
		return applyPolicy;
	}

	public Integer getBgcolor() {
        return bgcolor;
    }

    public Integer getDefaultOrder() {
		return defaultOrder;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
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

    public Integer getItemWidth() {
        return itemWidth;
    }

	public Long getMinVersion() {
		return minVersion;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getScopeId() {
		return scopeId;
	}

	public String getScopeType() {
		return scopeType;
	}

	@Override
	public int hashCode() {
		// reflectionHashCode reads the same fields that equals compares, which keeps equal
		// instances hashing alike. Every call walks the fields by reflection, so its cost grows
		// with the field count.
		return HashCodeBuilder.reflectionHashCode(this);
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

    public void setApplyPolicy(Byte applyPolicy) {
		this.applyPolicy = applyPolicy;
	}

	public void setBgcolor(Integer bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setDefaultOrder(Integer defaultOrder) {
		this.defaultOrder = defaultOrder;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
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

    public void setItemWidth(Integer itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setMinVersion(Long minVersion) {
		this.minVersion = minVersion;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setScopeId(Long scopeId) {
		this.scopeId = scopeId;
	}

	public void setScopeType(String scopeType) {
		this.scopeType = scopeType;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
