/*
 * Plain data holder for one warehouse material that moves through JSON both ways. The
 * material-list reply fills it, and the pick screen sets choosen and writes lists of it into
 * result extras with GsonHelper. toString returns the JSON form from StringHelper, so printing an
 * instance shows all fields.
 */
package com.taltevo.android.vendor.modual.propertyrepair.model;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * A material chosen from a warehouse for a repair order: the material and its warehouse, its stock, the amount used, the reference price (in cents) and whether it is chosen.
 */
public class WarehouseType {

    public Long id;
    public Long materialId;
    public String name;
    public Long wareHouseId;
    /**
     * Stock count, shown in brackets beside the name in the pick list, where null shows as 0.
     */
    public Long amount;
    public Integer productAmount;
    public BigDecimal referencePrice;
    /**
     * Set to true by the pick screen for each ticked row. As a primitive it reads false, not null,
     * when the field is missing from parsed JSON.
     */
    public boolean choosen;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(Long wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    public boolean isChoosen() {
        return choosen;
    }

    public void setChoosen(boolean choosen) {
        this.choosen = choosen;
    }

    @Override
    public String toString() {
        // Gives the JSON of all fields rather than the default class name and hash.
        return StringHelper.toJsonString(this);
    }
}
