/*
 * Extends RestResponseBase, carrying a GenerateSmartCardCodeResponse in the response field with a
 * plain getter and setter.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GenerateSmartCardCodeRestResponse extends RestResponseBase {
    
    public GenerateSmartCardCodeResponse response;

    public GenerateSmartCardCodeResponse getResponse() {
    	return response;
    }

    public void setResponse(GenerateSmartCardCodeResponse response) {
    	this.response = response;
    }
}
