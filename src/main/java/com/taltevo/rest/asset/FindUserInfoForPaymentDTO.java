/*
 * Pairs a contract number with a contract id, both kept as strings; it is the element type of the
 * contract list in FindUserInfoForPaymentResponse.
 */
package com.taltevo.rest.asset;

public class FindUserInfoForPaymentDTO {
    public String contractNum;
    public String contractId;

    public FindUserInfoForPaymentDTO() {
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }
}
