/*
 * Carries one pay-order request as public fields that the setters fill one at a time; each setter
 * only assigns its field and checks nothing. Every field is a boxed type or a reference, so any
 * field never set stays null.
 */
package com.taltevo.pay.order;

import java.util.Map;

/**
 * Places the payment of a pre-built order with the chosen method. commitSignature signs every
 * other field.
 */
public class PayOrderCommand {
    public Integer paymentType;
    public Map<String, String> paymentParams;
    /**
     * Token, nonce and timestamp name the pre-built order and are among the fields the signature
     * covers.
     */
    public String orderCommitToken;
    public String orderCommitNonce;
    public Long orderCommitTimestamp;
    public Integer validationType;
    public String userCommitToken;
    /**
     * Set this last: changing any other field afterwards leaves a signature computed over the old
     * values.
     */
    public String commitSignature;

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentParams(Map<String, String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderCommitNonce(String orderCommitNonce) {
        this.orderCommitNonce = orderCommitNonce;
    }

    public void setOrderCommitTimestamp(Long orderCommitTimestamp) {
        this.orderCommitTimestamp = orderCommitTimestamp;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public void setCommitSignature(String commitSignature) {
        this.commitSignature = commitSignature;
    }
}
