/*
 * Item data holder. The amount and price are kept as text, so the receipt line "name  xamount
 * price" shows them exactly as given; toString gives the JSON form.
 */
package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * One line of an order to print: item name, amount and price (as text).
 */
public class OrderItem {

    public String name;
    public String amount;
    public String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
