/*
 * No fields are declared; toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

public class GetRequestInfoCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
