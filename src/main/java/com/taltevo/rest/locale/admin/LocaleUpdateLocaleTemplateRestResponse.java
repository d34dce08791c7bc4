/*
 * Carries one LocaleTemplateDTO as the payload of a RestResponseBase subclass; the public field
 * and its accessor pair share the same value.
 */
package com.taltevo.rest.locale.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.locale.LocaleTemplateDTO;

public class LocaleUpdateLocaleTemplateRestResponse extends RestResponseBase {

    public LocaleTemplateDTO response;

    public LocaleTemplateDTO getResponse() {
        return response;
    }

    public void setResponse(LocaleTemplateDTO response) {
        this.response = response;
    }
}
