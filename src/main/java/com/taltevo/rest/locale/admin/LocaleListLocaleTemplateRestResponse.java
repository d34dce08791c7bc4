/*
 * Wraps a ListLocaleTemplateResponse as the payload of a RestResponseBase subclass, held in a
 * public field that the getter and setter read and write.
 */
package com.taltevo.rest.locale.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.locale.ListLocaleTemplateResponse;

public class LocaleListLocaleTemplateRestResponse extends RestResponseBase {

    public ListLocaleTemplateResponse response;

    public ListLocaleTemplateResponse getResponse() {
        return response;
    }

    public void setResponse(ListLocaleTemplateResponse response) {
        this.response = response;
    }
}
