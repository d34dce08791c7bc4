/*
 * Wraps one GetPurchaseOrderDTO as the payload of a RestResponseBase reply.
 */
package com.taltevo.rest.purchase;

import com.taltevo.rest.RestResponseBase;

public class GetPurchaseOrderRestResponse extends RestResponseBase {

  /**
   * Null until set by the code that builds the reply.
   */
  public GetPurchaseOrderDTO response;

    public GetPurchaseOrderDTO getResponse() {
        return response;
    }

    public void setResponse(GetPurchaseOrderDTO response) {
        this.response = response;
    }
}
