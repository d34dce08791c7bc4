/*
 * Sends the given command to the archives API that deletes contacts; no response class is set on
 * this request.
 */
package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 删除通讯录成员（人事档案）
 */
public class DeleteArchivesContactsRequest extends RestRequestBase {

    public DeleteArchivesContactsRequest(Context context, Object command) {
        super(context, command);
        setApi("/archives/deleteArchivesContacts");
    }
}
