/*
 * Holds one boxed Long amount, null until set, with a getter and setter. toString renders the
 * object as JSON via StringHelper.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Stock of a material in a warehouse.
 */
public class WarehouseStockDTO {

    public Long amount;

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
