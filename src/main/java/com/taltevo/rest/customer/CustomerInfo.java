/*
 * Pairs a customer id with its type code as a plain mutable bean whose public fields and setters
 * write the same state.
 */
package com.taltevo.rest.customer;

public class CustomerInfo {
    public Long customerId;
    public Byte customerType;

    public Long getCustomerId() {
        return customerId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }
}
