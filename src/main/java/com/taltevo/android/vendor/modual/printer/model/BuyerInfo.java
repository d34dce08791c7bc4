/*
 * Data holder for an order's buyer, whose toString gives the JSON form of its fields.
 */
package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.util.StringHelper;

/**
 * The buyer of an order to print: name, phone and address.
 */
public class BuyerInfo {

    public String name;
    public String phone;
    public String address;

    /**
     * The print lines use the name, phone and address through these getters.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
