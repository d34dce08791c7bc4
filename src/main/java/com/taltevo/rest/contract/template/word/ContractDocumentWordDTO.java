/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

/**
 * Contract document word as carried in REST payloads.
 */
public class ContractDocumentWordDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
