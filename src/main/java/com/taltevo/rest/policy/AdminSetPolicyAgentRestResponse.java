/*
 * Has the same shape as the search variant: one PolicyAgentRuleDTO payload in response, over
 * RestResponseBase, null until set.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class AdminSetPolicyAgentRestResponse extends RestResponseBase {

    public PolicyAgentRuleDTO response;

    public AdminSetPolicyAgentRestResponse() {

    }

    public PolicyAgentRuleDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyAgentRuleDTO response) {
        this.response = response;
    }

}
