/*
 * Delivery fee data holder, with a name and fee text; toString gives its JSON form.
 */
package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * Delivery fee of an order to print (as text).
 */
public class DeliverFee {

    public String name;
    public String fee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
