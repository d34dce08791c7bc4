/*
 * Extends RestResponseBase with one payload field, response, holding a
 * BatchCompleteBillCommandResponse; the field is public and also reachable through its getter and
 * setter.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 批量关闭订单接口返回结构 {@link com.taltevo.rest.techpark.rental.BatchCompleteBillCommandResponse}</li>
 * </ul>
 */
public class RentalBatchCompleteBillRestResponse extends RestResponseBase {
    public BatchCompleteBillCommandResponse response;
    
    
    public BatchCompleteBillCommandResponse getResponse() {
        return response;
    }

    
    public void setResponse(BatchCompleteBillCommandResponse response) {
        this.response = response;
    }

}
