/*
 * Carries a payment-status query as public fields filled through plain setters; the order is named
 * by the same token, nonce and timestamp triple that PayOrderCommand carries.
 */
package com.taltevo.pay.order;

/**
 * Asks whether a pre-built order has been paid. querySignature signs the other fields.
 */
public class QueryOrderPaymentStatusCommand {
    public String orderCommitToken;
    public String orderCommitNonce;
    public Long orderCommitTimestamp;
    /**
     * Set after the other three fields; any later change to them leaves this signature stale.
     */
    public String querySignature;

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public void setQuerySignature(String querySignature) {
        this.querySignature = querySignature;
    }
}
