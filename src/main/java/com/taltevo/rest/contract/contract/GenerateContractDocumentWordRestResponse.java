/*
 * Wraps a ContractDocumentWordDTO as the response field of a RestResponseBase reply; the
 * no-argument constructor leaves it null until setResponse is called.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.template.word.ContractDocumentWordDTO;

public class GenerateContractDocumentWordRestResponse extends RestResponseBase{
    public ContractDocumentWordDTO response;

    public GenerateContractDocumentWordRestResponse(){
    }

    public ContractDocumentWordDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDocumentWordDTO response) {
        this.response = response;
    }
}
