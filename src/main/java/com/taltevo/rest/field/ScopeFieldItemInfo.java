/*
 * Describes one field item in the same shape as FieldItemDTO: its own id, the owning field id, an
 * item id, a display name, a module name, a default order and a namespace. Every field starts null
 * from the empty constructor, and toString serializes the object through
 * StringHelper.toJsonString. The two classes are independent, so a field added to one must be
 * added to the other by hand wherever values are copied between them.
 */
package com.taltevo.rest.field;

import com.taltevo.util.StringHelper;

public class ScopeFieldItemInfo {
    
    public Long id;
    public String itemDisplayName;
    public String moduleName;
    public Long fieldId;
    /**
     * Kept apart from id, so fieldId, itemId and id can each be set or left null independently.
     */
    public Long itemId;
    /**
     * An Integer, so null means no order was set; comparators must treat null explicitly before
     * unboxing.
     */
    public Integer defaultOrder;
    public Integer namespaceId;
    
    public ScopeFieldItemInfo(){
        
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public Long getId() {
        return id;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }
    
    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
    
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
