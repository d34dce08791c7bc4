/*
 * Describes one item of a field: its own id, the owning field id, an item id, a display name, a
 * module name, a default order and a namespace. The no-arg constructor assigns nothing, so every
 * value starts null until a setter or direct field write fills it. The field set matches
 * ScopeFieldItemInfo exactly, but the two classes share no type, so a change to one does not reach
 * the other.
 */
package com.taltevo.rest.field;

import com.taltevo.util.StringHelper;

public class FieldItemDTO {
    
    /**
     * id and itemId are separate values; setting one leaves the other untouched.
     */
    public Long id;
    public String itemDisplayName;
    public String moduleName;
    public Long fieldId;
    public Long itemId;
    /**
     * An Integer, so null means no order was given; sorting on it must handle null before
     * unboxing, or it throws NullPointerException.
     */
    public Integer defaultOrder;
    public Integer namespaceId;
    
    public FieldItemDTO(){
        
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
