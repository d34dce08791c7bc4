/*
 * Wraps an OpPromotionOrderRangeCommand as the payload of a RestResponseBase reply, reachable
 * through a public field or its accessors.
 */
package com.taltevo.rest.promotion.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.OpPromotionOrderRangeCommand;

public class PromotionNewOrderPriceRestResponse extends RestResponseBase {
    /**
     * The payload type is a command class used here as response data.
     */
    public OpPromotionOrderRangeCommand response;

    public OpPromotionOrderRangeCommand getResponse() {
        return response;
    }

    public void setResponse(OpPromotionOrderRangeCommand response) {
        this.response = response;
    }
}
