/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.util.StringHelper;

/**
 * Contract deposit approval as carried in REST payloads.
 */
public class ContractDepositApprovalDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
