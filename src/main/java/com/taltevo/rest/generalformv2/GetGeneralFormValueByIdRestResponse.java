/*
 * Wraps a GeneralFormValueDTO in a RestResponseBase reply. Unlike the general_form replies it has
 * a setter and does not override toString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply with one filled-in general form.
 */
public class GetGeneralFormValueByIdRestResponse extends RestResponseBase {

    public GeneralFormValueDTO response;

    public GeneralFormValueDTO getResponse() {
        return response;
    }

    public void setResponse(GeneralFormValueDTO response) {
        this.response = response;
    }
}
