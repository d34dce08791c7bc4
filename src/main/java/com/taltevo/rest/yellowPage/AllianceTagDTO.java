/*
 * Describes one alliance tag: its id, display value, default marker, parent id, deletion flag and
 * default ordering. Tags link upward through parentId, and AllianceTagGroupDTO collects a parent
 * tag together with its children.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class AllianceTagDTO {

    public Long  id;

    public String value;

    /**
     * Boxed Byte, null when unset; no meaning of its values is defined here.
     */
    public Byte isDefault;

    /**
     * Holds the id of another tag, which lets tags nest one level under a parent as grouped by
     * AllianceTagGroupDTO.
     */
    public Long parentId;

    public Byte deleteFlag;

    /**
     * As a Byte, the ordering can only range from -128 to 127, so larger positions cannot be
     * stored.
     */
    public Byte defaultOrder;

    public Byte getDefaultOrder() {
        return defaultOrder;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public Long getId() {
        return id;
    }

    public Byte getIsDefault() {
        return isDefault;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getValue() {
        return value;
    }

    public void setDefaultOrder(Byte defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
