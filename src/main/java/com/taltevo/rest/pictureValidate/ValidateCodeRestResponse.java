/*
 * Response wrapper that adds one Boolean result to RestResponseBase; response stays null until
 * set, and null is distinct from false.
 */
package com.taltevo.rest.pictureValidate;

import com.taltevo.rest.RestResponseBase;

/**
 * 验证校验
 */
public class ValidateCodeRestResponse extends RestResponseBase {
    public Boolean response;

    public ValidateCodeRestResponse() {

    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }

}
