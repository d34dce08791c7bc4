/*
 * Holds a PreOrderDTO as the payload of a RestResponseBase subclass; the public field and its
 * getter and setter share one unchecked value.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

/**
 * 
 *  <ul>
 *  <li>response: 返回的信息{@link com.taltevo.rest.order.PreOrderDTO}</li>
 *  </ul>
 */
public class CreateParkingRechargeOrderV2RestResponse extends RestResponseBase {
    
    public PreOrderDTO response;

    public PreOrderDTO getResponse() {
        return response;
    }

    public void setResponse(PreOrderDTO response) {
        this.response = response;
    }
}
