/*
 * Extends RestResponseBase with a payload of the same BatchCompleteBillCommandResponse type that
 * the batch-complete response uses, so both batch calls return one result shape.
 */
package com.taltevo.rest.techpark.rental;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *  <li>response: 接口返回结构 {@link com.taltevo.rest.techpark.rental.BatchCompleteBillCommandResponse}</li>
 * </ul>
 */
public class RentalBatchIncompleteBillRestResponse extends RestResponseBase {
    public BatchCompleteBillCommandResponse response;
    
    
    public BatchCompleteBillCommandResponse getResponse() {
        return response;
    }

    
    public void setResponse(BatchCompleteBillCommandResponse response) {
        this.response = response;
    }

}
