/*
 * Sends a CreateServiceAddressCommand to the create endpoint and parses the reply as
 * CreateServiceAddressRestResponse; the typed constructor parameter keeps other command types out
 * at compile time.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.CreateServiceAddressCommand;
import com.taltevo.rest.address.CreateServiceAddressRestResponse;

/**
 * Creates a service address for the user.
 */
public class CreateServiceAddressRequest extends RestRequestBase {

    public CreateServiceAddressRequest(Context context, CreateServiceAddressCommand command) {
        super(context, command);
        setApi("/address/createServiceAddress");
        setResponseClazz(CreateServiceAddressRestResponse.class);
    }
}
