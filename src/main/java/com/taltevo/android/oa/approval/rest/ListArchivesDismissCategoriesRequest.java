/*
 * Request with no command: the constructor passes only the context to the base request, then sets
 * the archives path and ListArchivesDismissCategoriesRestResponse as the response class.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;

/**
 * Lists the dismissal categories (types and reasons) offered in a dismissal approval.
 */
public class ListArchivesDismissCategoriesRequest extends RestRequestBase {

    public ListArchivesDismissCategoriesRequest(Context context) {
        super(context);
        setApi("/archives/listArchivesDismissCategories");
        setResponseClazz(ListArchivesDismissCategoriesRestResponse.class);
    }
}
