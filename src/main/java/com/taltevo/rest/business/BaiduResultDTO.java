/*
 * Nests the address component inside a geocoder result, one level below
 * BaiduGeocoderResponse.result; addressComponent is null until it is set.
 */
package com.taltevo.rest.business;

public class BaiduResultDTO {
    
    public BaiduAddressComponentDTO addressComponent;

    public BaiduResultDTO() {
        
    }

    public BaiduAddressComponentDTO getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(
            BaiduAddressComponentDTO addressComponent) {
        this.addressComponent = addressComponent;
    }
    
    
}
