/*
 * Holds two Long ids for a lease project order update, a project id and an exchange id, each
 * reachable as a public field or through plain accessors.
 */
package com.taltevo.rest.techpark.expansion;

public class UpdateLeaseProjectOrderCommand {
    // 项目ID
    public Long id;
    public Long exchangeId;

    public Long getExchangeId() {
        return exchangeId;
    }

    public Long getId() {
        return id;
    }

    public void setExchangeId(Long exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
