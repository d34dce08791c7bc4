/*
 * Envelope that adds a ListFileCatalogResponse payload to the fields inherited from
 * RestResponseBase; it has no setter, so the public field is assigned directly.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListFileCatalogsRestResponse extends RestResponseBase {
    public ListFileCatalogResponse response;

    public ListFileCatalogResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
