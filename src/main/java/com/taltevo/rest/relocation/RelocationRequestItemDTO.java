/*
 * Holds one item of a relocation request: a name, a quantity and an attachment descriptor. It
 * offers plain accessors and a toString that renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

public class RelocationRequestItemDTO {
    
    public String itemName;
    /**
     * Boxed, so it stays null when no quantity was set.
     */
    public Integer itemQuantity;
    public AttachmentDescriptor attachment;
    
    public AttachmentDescriptor getAttachment() {
        return attachment;
    }
    public String getItemName() {
        return itemName;
    }
    public Integer getItemQuantity() {
        return itemQuantity;
    }    
    public void setAttachment(AttachmentDescriptor attachment) {
        this.attachment = attachment;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
