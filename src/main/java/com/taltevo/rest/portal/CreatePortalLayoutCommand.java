/*
 * Request bean for creating a portal layout in a namespace and version, with a type, a background
 * colour, a label, a description and an index flag. Fields are public with plain accessors, and
 * toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class CreatePortalLayoutCommand {

    public Integer namespaceId;
    /**
     * The colour is held as a Long, so it can carry a numeric colour value; this class fixes no
     * encoding or range for it.
     */
    public Long bgColor;
    public Byte type;
    public String description;
    public Long versionId;
    /**
     * A boxed Byte, so null stays distinct from 0 when the caller leaves it unset.
     */
    public Byte indexFlag;
    public String label;

    public Long getBgColor() {
        return bgColor;
    }

    public String getDescription() {
        return description;
    }

    public Byte getIndexFlag() {
        return indexFlag;
    }

    public String getLabel() {
        return label;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getType() {
        return type;
    }

    public Long getVersionId() {
        return versionId;
    }

    public void setBgColor(Long bgColor) {
        this.bgColor = bgColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndexFlag(Byte indexFlag) {
        this.indexFlag = indexFlag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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
