/*
 * Input line of CreateOrderDetailsCommand.orderDetails. Apart from the order level code,
 * materialSourceType is set on each line here, so each line states its own source. All fields are
 * nullable wrappers with accessors, and toString gives JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * One product sent with a repair order: name, price in cents, amount, where it comes from and, for a warehouse product, the material and its warehouse.
 */
public class ProductInfo {

    public String productName;
    /**
     * Cents as a Long, so 500 stands for 5.00.
     */
    public Long productPrice;
    public Integer productAmount;
    /**
     * MaterialSourceType code, 0 for CUSTOM or 1 for WAREHOUSE; with 1, warehouseId and productId
     * are the fields that point at the stock item.
     */
    public Byte materialSourceType;
    /**
     * Null for a line without a warehouse.
     */
    public Long warehouseId;
    public Long productId;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Long productPrice) {
        this.productPrice = productPrice;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
