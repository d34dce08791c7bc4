/*
 * Adds four required values, an account code, client app name, order commit token and order id, to
 * the fields of BizSystemBaseCommand. NotNull takes effect only when a Bean Validation validator
 * is run on the object; the setters themselves accept null.
 */
package com.taltevo.pay.order;

import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListClientSupportPayMethodCommand extends BizSystemBaseCommand {
    @NotNull
    public String accountCode;

    @NotNull
    public String clientAppName;

    @NotNull
    public String orderCommitToken;

    @NotNull
    public Long orderId;

    public String getAccountCode() {
        return accountCode;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString applied to this object, not from
        // fields assembled by hand.
        return StringHelper.toJsonString(this);
    }
}
