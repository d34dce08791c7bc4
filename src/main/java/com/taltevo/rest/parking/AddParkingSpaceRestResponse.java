/*
 * Holds a ParkingSpaceDTO as the payload of a RestResponseBase subclass, exposed both as a public
 * field and through a getter and setter.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * 
 *  <ul>
 *  <li>response:车位信息</li>
 *  </ul>
 */
public class AddParkingSpaceRestResponse extends RestResponseBase {
    
    public ParkingSpaceDTO response;

    public ParkingSpaceDTO getResponse() {
        return response;
    }

    public void setResponse(ParkingSpaceDTO response) {
        this.response = response;
    }
}
