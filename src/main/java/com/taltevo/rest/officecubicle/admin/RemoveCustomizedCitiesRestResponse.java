/*
 * Response envelope that extends RestResponseBase for removing customized cities. It carries a
 * ListCitiesResponse, the same payload type the province-and-cities listing returns.
 */
package com.taltevo.rest.officecubicle.admin;

import com.taltevo.rest.RestResponseBase;

public class RemoveCustomizedCitiesRestResponse extends RestResponseBase {
    public ListCitiesResponse response;// 本次删除之后所有的地区字段
    
    public RemoveCustomizedCitiesRestResponse() {
    }

    public ListCitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListCitiesResponse response) {
        this.response = response;
    }

}
