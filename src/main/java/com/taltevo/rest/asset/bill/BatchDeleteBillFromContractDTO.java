/*
 * Holds one contract id with deleteSuccess and paymentStatus as boxed Bytes, which stay null until
 * set; this class gives the byte values no meaning of its own.
 */
package com.taltevo.rest.asset.bill;

public class BatchDeleteBillFromContractDTO {
    public Long contractId;
    public Byte deleteSuccess;
    public Byte paymentStatus;

    public Long getContractId() {
        return contractId;
    }

    public Byte getDeleteSuccess() {
        return deleteSuccess;
    }

    public Byte getPaymentStatus() {
        return paymentStatus;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setDeleteSuccess(Byte deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }

    public void setPaymentStatus(Byte paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
