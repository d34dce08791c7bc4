/*
 * Has no fields; the toString override delegates entirely to StringHelper.toJsonString for its
 * text.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Payload of the get administrator infos by user id call.
 */
public class GetAdministratorInfosByUserIdResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
