/*
 * Carries an admin's edit of an item as public fields. The id, name, unit price and stock are
 * marked NotNull, which Bean Validation enforces only when a validator checks the object. toString
 * renders the whole command as JSON through StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class UpdateItemAdminCommand {
    /**
     * sourceId
     */
    @NotNull
    public Long id;

    /**
     * 物品名称
     */
    @NotNull
    public String itemName;

    /**
     * 物品图像
     */
    public String imgUri;

    /**
     * 物品单价
     */
    @NotNull
    public BigDecimal itemPrice;

    /**
     * 物品库存
     */
    @NotNull
    public Integer counts;

    /**
     * 物品描述
     */
    public String description;
    /**
     * 申请类型    2:预约，1：申请      0, null：默认
     */
    public Byte itemType;

    /**
     * 默认级别，0等价于没有默认
     */
    public Integer defaultOrder;

    /**
     * counts is a boxed Integer, and NotNull only reports a null when validation runs, so code
     * that reads it earlier must still guard the unboxing.
     */
    public Integer getCounts() {
        return counts;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * The price is returned exactly as it was set, and no sign or scale check happens anywhere in
     * this class.
     */
    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    /**
     * itemType keeps whatever byte was sent, and values outside 0, 1, 2 or null are not rejected
     * here.
     */
    public Byte getItemType() {
        return itemType;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
