/*
 * Envelope returning a CheckModuleAppAdminResponse under response; with only a getter, the payload
 * is assigned through the public field.
 */
package com.taltevo.rest.forum;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of the check forum module app admin call.
 */
public class CheckForumModuleAppAdminRestResponse extends RestResponseBase {

    public CheckModuleAppAdminResponse response;

    public CheckModuleAppAdminResponse getResponse() {
        return response;
    }
}
