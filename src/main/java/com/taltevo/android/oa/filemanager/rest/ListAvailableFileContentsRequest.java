/*
 * Builds the request that sends a ListFileCatalogsCommand to the available-file-catalogs API and
 * parses the reply as ListFileCatalogsRestResponse.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileCatalogsCommand;
import com.taltevo.rest.filemanagement.ListFileCatalogsRestResponse;

/**
 * Lists the file catalogs the user may see.
 */
public class ListAvailableFileContentsRequest extends RestRequestBase {

    /**
     * The path and response class are fixed; only the command varies.
     */
    public ListAvailableFileContentsRequest(Context context, ListFileCatalogsCommand cmd) {
        super(context, cmd);
        setApi("/fileManagement/listAvailableFileCatalogs");
        setResponseClazz(ListFileCatalogsRestResponse.class);
    }
}
