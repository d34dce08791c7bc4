/*
 * Deletes a service address with a DeleteServiceAddressCommand, and no response class is set. The
 * ServiceInfoItem is set after construction through setServiceInfoItem and read back with getItem.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;

/**
 * Deletes a service address; it keeps the list item so the caller can drop it once the server agrees.
 */
public class DeleteServiceAddressRequest extends RestRequestBase {

    public DeleteServiceAddressRequest(Context context, DeleteServiceAddressCommand command) {
        super(context, command);
        setApi("/address/deleteServiceAddress");
    }

    /**
     * Null until setServiceInfoItem is called; nothing in this request reads it.
     */
    public ServiceInfoItem item;

    public void setServiceInfoItem(ServiceInfoItem item) {
        this.item = item;
    }

    public ServiceInfoItem getItem() {
        return item;
    }
}
