/*
 * Describes one welfare item by id, type code and quantity; toString renders it as JSON.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class WelfareItemDTO {
    public Long id;

    // 类型
    public Byte itemType;

    // 数值
    public String itemSingleQuantity;

    public Long getId() {
        return id;
    }

    /**
     * The quantity is kept as a String, so any numeric parsing falls to the caller.
     */
    public String getItemSingleQuantity() {
        return itemSingleQuantity;
    }

    /**
     * WelfareItemType.fromCode turns this code into MONEY for 0 and into null otherwise.
     */
    public Byte getItemType() {
        return itemType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemSingleQuantity(String itemSingleQuantity) {
        this.itemSingleQuantity = itemSingleQuantity;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
