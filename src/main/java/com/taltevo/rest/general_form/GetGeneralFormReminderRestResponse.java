/*
 * Holds a GeneralFormReminderDTO as the response of a RestResponseBase reply. The field has no
 * setter, so code fills it by direct assignment, and toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.GeneralFormReminderDTO;
import com.taltevo.util.StringHelper;

public class GetGeneralFormReminderRestResponse extends RestResponseBase {
    public GeneralFormReminderDTO response;

    public GeneralFormReminderDTO getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
