/*
 * Pairs a field item, given by id and display name, with a community id and a reference count. All
 * four values are boxed and start null from the no-arg constructor, and unlike FieldItemDTO there
 * is no toString override.
 */
package com.taltevo.rest.field;

public class FieldStatisticDTO {
    
    public Long communityId;
    public String itemDisplayName;
    public Long itemId;
    /**
     * A Long, so a missing count is null rather than 0, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    public Long referenceCount;
    
    public FieldStatisticDTO() {
        
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getItemDisplayName() {
        return itemDisplayName;
    }

    public Long getItemId() {
        return itemId;
    }

    public Long getReferenceCount() {
        return referenceCount;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setItemDisplayName(String itemDisplayName) {
        this.itemDisplayName = itemDisplayName;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setReferenceCount(Long referenceCount) {
        this.referenceCount = referenceCount;
    }
    

}
