/*
 * Holds a CommonOrderDTO as the payload of a RestResponseBase subclass; the public field and its
 * getter and setter share one unchecked value.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;

/**
 * 
 *  <ul>
 *  <li>response: 订单信息{@link com.taltevo.rest.order.CommonOrderDTO}</li>
 *  </ul>
 */
public class CreateParkingRechargeOrderRestResponse extends RestResponseBase {
    
    public CommonOrderDTO response;

    public CommonOrderDTO getResponse() {
        return response;
    }

    public void setResponse(CommonOrderDTO response) {
        this.response = response;
    }
}
