/*
 * Carries a CsFileLocationDTO in the public response field on top of RestResponseBase, so callers
 * may use the field directly or go through the getter and setter.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.rest.RestResponseBase;

public class ParseSharedUriRestResponse extends RestResponseBase {
    
    public CsFileLocationDTO response;
    
    public ParseSharedUriRestResponse() {
    }

    /**
     * 取得返回内容
     * @return CsFileLocationDTO csFileLocation
     */
    public CsFileLocationDTO getResponse() {
        return response;
    }

    /**
     * 设置返回内容
     * @param response CsFileLocationDTO csFileLocation
     */
    public void setResponse(CsFileLocationDTO response) {
        this.response = response;
    }
    
    

}
