/*
 * Holds a PostGeneralFormDTO as the response of a RestResponseBase reply. The field has no setter,
 * so it is filled by direct assignment, and toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;
import com.taltevo.util.StringHelper;

public class PostGeneralFormRestResponse extends RestResponseBase {
    public PostGeneralFormDTO response;

    public PostGeneralFormDTO getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
