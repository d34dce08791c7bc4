/*
 * Holds the data for a pre-order: order, merchant and user ids, amount and expiry interval, commit
 * token, nonce, timestamp and URL, payment methods, coupons and string info fields. Every field is
 * public and mutable with a matching getter and setter. The class does no validation or
 * computation, so any consistency between fields is left to the code that fills it.
 */
package com.taltevo.rest.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class PreOrderDTO {

    public Long orderId;

    public Long merchantId;

    public String url;

    /**
     * Amount and expiry are boxed Longs, so arithmetic on them throws NullPointerException until
     * they are set.
     */
    public Long amount;

    public Long expiredIntervalTime;

    public String orderCommitToken;

    public String orderCommitNonce;

    /**
     * Stored as a plain Long; no unit or range is fixed here.
     */
    public Long orderCommitTimestamp;

    public String orderCommitUrl;

    public String payServerUri;

    public String extendInfo;

    /**
     * ItemType names PayMethodDTO, the same class as the list's element type; keep the two in step
     * if the element type changes.
     */
    @ItemType(PayMethodDTO.class)
    public List<PayMethodDTO> payMethod;

    public String payInfo;

    public Long userId;

    public Long merchantOrderId;

    public String userCommitToken;

    /**
     * Coupon ids as Longs; no ordering or uniqueness is enforced, so duplicates are kept as given.
     */
    public List<Long> coupons;

    /**
     * Leaves every field null, including both lists, so readers must check before iterating or
     * unboxing.
     */
    public PreOrderDTO() {

    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<Long> getCoupons() {
        return coupons;
    }

    /**
     * Stores the caller's list by reference without copying.
     */
    public void setCoupons(List<Long> coupons) {
        this.coupons = coupons;
    }

    public Long getExpiredIntervalTime() {
        return expiredIntervalTime;
    }

    public void setExpiredIntervalTime(Long expiredIntervalTime) {
        this.expiredIntervalTime = expiredIntervalTime;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(Long merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getOrderCommitNonce() {
        return orderCommitNonce;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public Long getOrderCommitTimestamp() {
        return orderCommitTimestamp;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Same sharing as getCoupons: the returned list is this object's own.
     */
    public List<PayMethodDTO> getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(List<PayMethodDTO> payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayServerUri() {
        return payServerUri;
    }

    public void setPayServerUri(String payServerUri) {
        this.payServerUri = payServerUri;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
