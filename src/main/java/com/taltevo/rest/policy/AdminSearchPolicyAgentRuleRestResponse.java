/*
 * Wraps one PolicyAgentRuleDTO in the response field on top of RestResponseBase; the empty
 * constructor leaves it null until setResponse is called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class AdminSearchPolicyAgentRuleRestResponse extends RestResponseBase {

    public PolicyAgentRuleDTO response;

    public AdminSearchPolicyAgentRuleRestResponse() {

    }

    public PolicyAgentRuleDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyAgentRuleDTO response) {
        this.response = response;
    }

}
