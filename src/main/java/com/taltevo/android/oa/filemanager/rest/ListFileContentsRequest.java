/*
 * Builds the request that sends a ListFileContentCommand to the file contents API and parses the
 * reply as ListFileContentsRestResponse.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.ListFileContentCommand;
import com.taltevo.rest.filemanagement.ListFileContentsRestResponse;

/**
 * Lists the folders and files inside a catalog or folder.
 */
public class ListFileContentsRequest extends RestRequestBase {

    /**
     * The path and response class are fixed; only the command varies.
     */
    public ListFileContentsRequest(Context context, ListFileContentCommand cmd) {
        super(context, cmd);
        setApi("/fileManagement/listFileContents");
        setResponseClazz(ListFileContentsRestResponse.class);
    }
}
