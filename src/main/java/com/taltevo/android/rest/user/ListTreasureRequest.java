/*
 * Requests the user's treasure entry from "/user/listTreasure" without a command and reads it as
 * ListTreasureRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListTreasureRestResponse;

/**
 * Asks "/user/listTreasure" for the user's business entry: its URL and realm.
 */
public class ListTreasureRequest extends RestRequestBase {

    public ListTreasureRequest(Context context) {
        super(context);
        setApi("/user/listTreasure");
        setResponseClazz(ListTreasureRestResponse.class);
    }
}
