/*
 * Sends the given command to the archives add-contact API and has the reply read as
 * AddArchivesContactRestResponse; it is run like other RestRequestBase requests, with a
 * RestCallback and call().
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.AddArchivesContactRestResponse;

/**
 * 添加通讯录成员（人事档案）
 */
public class AddArchivesContactRequest extends RestRequestBase {

    public AddArchivesContactRequest(Context context, Object command) {
        super(context, command);
        setApi("/archives/addArchivesContact");
        setResponseClazz(AddArchivesContactRestResponse.class);
    }
}
