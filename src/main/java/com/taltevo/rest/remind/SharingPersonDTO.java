/*
 * Pairs a colleague's nullable Long userId with a name string in contractName; both are public
 * fields whose accessors only read and assign.
 */
package com.taltevo.rest.remind;

/**
 * One colleague who shares reminds with the caller.
 */
public class SharingPersonDTO {

    public Long userId;

    public String contractName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
