/*
 * One material line in a purchase, linking a material and a warehouse to a whole-number quantity
 * and a unit price kept as text.
 */
package com.taltevo.rest.purchase;

public class PurchaseMaterialDTO {
    public Long materialId ;
    /**
     * Long, so only whole quantities fit.
     */
    public Long purchaseQuantity ;
    /**
     * String, unlike the numeric quantity, so a line total means parsing this value first, for
     * example "2.50" times 4 gives 10.00.
     */
    public String unitPrice ;
    public Long  warehouseId;


    public Long getMaterialId() {
        return materialId;
    }

    public Long getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setPurchaseQuantity(Long purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }
}
