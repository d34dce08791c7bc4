/*
 * Data holder for a whole order, grouping the buyer, delivery fee, discounts, item groups,
 * payment, note, and order and shop identifiers. Every field is reached through a plain getter and
 * setter with no checks or defaults, so null stays null. The two list fields carry an ItemType
 * annotation that names their element class, matching each list's generic type. Order time, number
 * and contact are kept as strings, so any parsing or formatting is left to the code that fills or
 * reads the object.
 */
package com.taltevo.android.vendor.modual.printer.model;

import com.taltevo.discover.ItemType;

import java.util.List;

public class OrderInfo {
    public BuyerInfo buyer;
    public DeliverFee deliverFee;
    /**
     * Each entry pairs a discount description with its amount as text.
     */
    @ItemType(DiscountDetails.class)
    public List<DiscountDetails> discounts;
    public String note;
    /**
     * Groups of ordered items, each group with its own name and item list.
     */
    @ItemType(OrderDetails.class)
    public List<OrderDetails> orderContent;
    public String orderNo;
    public String orderTime;
    public PaymentMethod payment;
    public String shopContact;
    public String shopName;

    public BuyerInfo getBuyer() {
        return buyer;
    }

    public DeliverFee getDeliverFee() {
        return deliverFee;
    }

    public List<DiscountDetails> getDiscounts() {
        return discounts;
    }

    public String getNote() {
        return note;
    }

    public List<OrderDetails> getOrderContent() {
        return orderContent;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public PaymentMethod getPayment() {
        return payment;
    }

    public String getShopContact() {
        return shopContact;
    }

    public String getShopName() {
        return shopName;
    }

    public void setBuyer(BuyerInfo buyer) {
        this.buyer = buyer;
    }

    public void setDeliverFee(DeliverFee deliverFee) {
        this.deliverFee = deliverFee;
    }

    public void setDiscounts(List<DiscountDetails> discounts) {
        this.discounts = discounts;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderContent(List<OrderDetails> orderContent) {
        this.orderContent = orderContent;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayment(PaymentMethod payment) {
        this.payment = payment;
    }

    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
