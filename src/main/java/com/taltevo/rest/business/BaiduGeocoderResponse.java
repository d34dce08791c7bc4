/*
 * Holds the single result object of a geocoder reply; result stays null until setResult assigns
 * it.
 */
package com.taltevo.rest.business;

public class BaiduGeocoderResponse {
    
    public BaiduResultDTO result;

    public BaiduGeocoderResponse() {
        
    }

    public BaiduResultDTO getResult() {
        return result;
    }

    public void setResult(BaiduResultDTO result) {
        this.result = result;
    }
    
    
    
}
