/*
 * Pairs one contract id with a boxed paymentStatus byte, which stays null until set; the class
 * gives the byte no meaning.
 */
package com.taltevo.rest.asset.bill;

public class CheckContractIsProduceBillDTO {
    public Long contractId;
    public Byte paymentStatus;

    public Long getContractId() {
        return contractId;
    }

    public Byte getPaymentStatus() {
        return paymentStatus;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setPaymentStatus(Byte paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
