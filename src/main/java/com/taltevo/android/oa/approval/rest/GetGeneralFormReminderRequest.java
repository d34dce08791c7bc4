/*
 * Request that sends a GeneralFormReminderCommand to the reminder path of the general form API and
 * names GetGeneralFormReminderRestResponse as its response class. The constructor sets both.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GeneralFormReminderCommand;
import com.taltevo.rest.general_form.GetGeneralFormReminderRestResponse;

/**
 * Gets the reminder to show before a form is filled in.
 */
public class GetGeneralFormReminderRequest extends RestRequestBase {

    public GetGeneralFormReminderRequest(Context context, GeneralFormReminderCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getGeneralFormReminder");
        setResponseClazz(GetGeneralFormReminderRestResponse.class);
    }
}
