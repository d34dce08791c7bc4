/*
 * Declares no fields; toString forwards this object to StringHelper.toJsonString and returns its
 * text.
 */
package com.taltevo.rest.express;

import com.taltevo.util.StringHelper;

/**
 * Business payee account as carried in REST payloads.
 */
public class BusinessPayeeAccountDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
