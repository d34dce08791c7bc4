/*
 * Wraps a list of RegionCodeDTO entries as the payload of a RestResponseBase subclass. The setter
 * stores the list reference and the getter returns that same reference.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 * <li>response: 地区Code地区列表</li>
 * </ul>
 */
public class ListRegionCodesRestResponse extends RestResponseBase {
    
    public List<RegionCodeDTO> response;

    public List<RegionCodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<RegionCodeDTO> response) {
        this.response = response;
    }
    
}
