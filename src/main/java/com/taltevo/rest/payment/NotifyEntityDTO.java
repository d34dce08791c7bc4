/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.payment;

import com.taltevo.util.StringHelper;

public class NotifyEntityDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
