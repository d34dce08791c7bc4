/*
 * No state is held; toString just delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.business;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the business call.
 */
public class BusinessCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
