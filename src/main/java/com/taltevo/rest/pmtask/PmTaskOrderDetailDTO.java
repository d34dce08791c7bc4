/*
 * Output line of a repair order, returned inside PmTaskOrderDTO.products; it has the ProductInfo
 * fields minus materialSourceType. All fields are nullable wrappers exposed as public fields and
 * accessors, and toString renders the line as JSON.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * One product of a repair order: the product (material) and its warehouse, the price in cents and the amount.
 */
public class PmTaskOrderDetailDTO {

    public Long productId;
    public String productName;
    /**
     * Long in cents, so 1999 stands for 19.99 and no floating point rounding touches the amount.
     */
    public Long productPrice;
    /**
     * Integer count, null when not set.
     */
    public Integer productAmount;
    /**
     * Warehouse id of the product, null when none was given.
     */
    public Long warehouseId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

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

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
