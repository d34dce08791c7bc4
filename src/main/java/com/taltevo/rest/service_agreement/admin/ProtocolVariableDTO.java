/*
 * Fieldless DTO whose toString calls StringHelper.toJsonString on this instance.
 */
package com.taltevo.rest.service_agreement.admin;

import com.taltevo.util.StringHelper;

public class ProtocolVariableDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
