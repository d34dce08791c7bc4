/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.portal;

import com.taltevo.util.StringHelper;

public class PortalItemGroupDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
