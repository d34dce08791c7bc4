/*
 * Carries a withdrawal request made of an owner type, owner id and amount, held in public fields
 * that stay null until set; no checks are made here.
 */
package com.taltevo.rest.order;

import com.taltevo.util.StringHelper;

public class PaymentWithdrawCommand {
    public String  ownerType;
    public Long  ownerId;
    public Long amount;
    public Long getAmount() {
        return amount;
    }
    public Long getOwnerId() {
        return ownerId;
    }
    public String getOwnerType() {
        return ownerType;
    }
    public void setAmount(Long amount) {
        this.amount = amount;
    }
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
    @Override
    public String toString() {
		// Output comes from StringHelper.
		return StringHelper.toJsonString(this);
	}

}
