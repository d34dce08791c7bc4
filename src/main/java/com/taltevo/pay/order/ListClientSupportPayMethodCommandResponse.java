/*
 * Stores two URL strings together with a list of PayMethodDTO entries and does nothing else. None
 * of the fields is initialised, so a fresh instance has null URLs and a null list, not an empty
 * one.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListClientSupportPayMethodCommandResponse {

    /**
     * 提交订单并调起支付 url
     */
    public String orderCommitUrl;

    /**
     * 查询订单支付的状态url
     */
    public String orderPaymentStatusQueryUrl;

    /**
     * 客户端支持的支付方式列表
     */
    @ItemType(PayMethodDTO.class)
    public List<PayMethodDTO> paymentMethods;

    public String getOrderCommitUrl() {
        return orderCommitUrl;
    }

    public String getOrderPaymentStatusQueryUrl() {
        return orderPaymentStatusQueryUrl;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this response.
     */
    public List<PayMethodDTO> getPaymentMethods() {
        return paymentMethods;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public void setOrderPaymentStatusQueryUrl(String orderPaymentStatusQueryUrl) {
        this.orderPaymentStatusQueryUrl = orderPaymentStatusQueryUrl;
    }

    public void setPaymentMethods(List<PayMethodDTO> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
