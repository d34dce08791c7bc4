/*
 * Request bean with ten public fields and matching getters and setters; toString delegates to
 * StringHelper. applyType and sourceType are Strings, so the compiler does not bind them to
 * ApplyEntryApplyType or ApplyEntrySourceType.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * An application to settle in (or renew a lease in) the park, with who applies and how to
 * reach them.
 */
public class EnterpriseApplyEntryCommand {
    /**
     * namespaceId is an Integer, as in the other commands of this package, while the ids below are
     * Long.
     */
    public Integer namespaceId;
    /**
     * Accepts any string; nothing here ties it to ApplyEntryApplyType, so an unknown value passes
     * this layer.
     */
    public String applyType;
    /**
     * Also free text; no check against ApplyEntrySourceType happens in this class.
     */
    public String sourceType;
    /**
     * A boxed Long that stays null if the client sends none.
     */
    public Long sourceId;
    public Long categoryId;
    public String applyUserName;
    /**
     * Contact is free-form text; ContactType is not referenced here.
     */
    public String applyContact;
    public String enterpriseName;
    public String description;
    /**
     * contractJson is an opaque String; this class neither parses it nor checks that it is JSON.
     */
    public String contractJson;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyContact() {
        return applyContact;
    }

    public void setApplyContact(String applyContact) {
        this.applyContact = applyContact;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContractJson() {
        return contractJson;
    }

    public void setContractJson(String contractJson) {
        this.contractJson = contractJson;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
