/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

/**
 * Parameters of the create customer tracking call.
 */
public class CreateCustomerTrackingCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
