/*
 * REST envelope for listing conference account sale rules; its payload type is
 * ListVideoConfAccountRuleResponse.
 */
package com.taltevo.rest.videoconf;

import com.taltevo.rest.RestResponseBase;

public class ListConfAccountSaleRulesRestResponse extends RestResponseBase {

    public ListVideoConfAccountRuleResponse response;

    public ListVideoConfAccountRuleResponse getResponse() {
        return response;
    }

    public void setResponse(ListVideoConfAccountRuleResponse response) {
        this.response = response;
    }
}
