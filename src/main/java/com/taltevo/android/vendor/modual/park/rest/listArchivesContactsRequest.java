/*
 * Wraps a ListArchivesContactsCommand for the archives path and declares
 * ListArchivesContactsRestResponse as its reply; the class name starts in lower case, so every
 * reference must spell it that way.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.ListArchivesContactsCommand;
import com.taltevo.rest.archives.ListArchivesContactsRestResponse;

/**
 * Lists the archive contacts of the user at "/archives/listArchivesContacts".
 */
public class listArchivesContactsRequest extends RestRequestBase {

    public listArchivesContactsRequest(Context context, ListArchivesContactsCommand cmd) {
        super(context, cmd);
        setApi("/archives/listArchivesContacts");
        setResponseClazz(ListArchivesContactsRestResponse.class);
    }
}
