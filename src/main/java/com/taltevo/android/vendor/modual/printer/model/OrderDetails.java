/*
 * Data holder for one named group of order items; the ItemType annotation names OrderItem as the
 * element class of the items list, matching its generic type.
 */
package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.discover.ItemType;

import java.util.List;

public class OrderDetails {
    @ItemType(OrderItem.class)
    public List<OrderItem> items;
    public String name;

    public List<OrderItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }
}
