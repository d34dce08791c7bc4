/*
 * Has no fields; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.namespace.admin;

import com.taltevo.util.StringHelper;

public class NamespaceInfoDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
