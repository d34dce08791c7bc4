/*
 * Builds the request to the list-auth-forms API, parsing the reply as
 * UserListAuthFormsRestResponse.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserListAuthFormsRestResponse;

/**
 * Lists the authentication forms the user may apply with.
 */
public class ListAuthFormsRequest extends RestRequestBase {

    /**
     * The command is typed as Object, so whatever the caller passes is sent as given.
     */
    public ListAuthFormsRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/listAuthForms");
        setResponseClazz(UserListAuthFormsRestResponse.class);
    }
}
