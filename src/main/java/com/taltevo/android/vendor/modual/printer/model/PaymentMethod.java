/*
 * Data holder naming how an order was paid and the amount paid, both kept as plain strings.
 */
package com.taltevo.android.vendor.modual.printer.model;

public class PaymentMethod {
    public String method;
    public String money;

    public String getMethod() {
        return method;
    }

    public String getMoney() {
        return money;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
