/*
 * Plain data holder pairing a discount's descriptive text with its amount; the amount stays a
 * string and is not parsed here.
 */
package com.taltevo.android.vendor.modual.printer.model;

public class DiscountDetails {
    public String discountContent;
    public String money;

    public String getDiscountContent() {
        return discountContent;
    }

    public String getMoney() {
        return money;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
