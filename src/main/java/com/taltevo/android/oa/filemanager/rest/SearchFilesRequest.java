/*
 * Builds the request that sends a SearchFileCommand to the file search API and parses the reply as
 * SearchFilesRestResponse.
 */
package com.taltevo.android.oa.filemanager.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.filemanagement.SearchFileCommand;
import com.taltevo.rest.filemanagement.SearchFilesRestResponse;

/**
 * Searches files and folders by name.
 */
public class SearchFilesRequest extends RestRequestBase {

    /**
     * The path and response class are fixed here.
     */
    public SearchFilesRequest(Context context, SearchFileCommand cmd) {
        super(context, cmd);
        setApi("/fileManagement/searchFiles");
        setResponseClazz(SearchFilesRestResponse.class);
    }
}
