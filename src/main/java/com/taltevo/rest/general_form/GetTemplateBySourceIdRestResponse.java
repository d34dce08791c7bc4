/*
 * Holds a GeneralFormDTO as the response of a RestResponseBase reply. This GeneralFormDTO is the
 * one imported from general_approval, not the class of the same name in generalformv2. toString
 * uses StringHelper.toJsonString.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.util.StringHelper;

public class GetTemplateBySourceIdRestResponse extends RestResponseBase {
    public GeneralFormDTO response;

    public GeneralFormDTO getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
