/*
 * Wraps a ListExpressHotlinesResponse page in the RestResponseBase envelope through a public field
 * and accessors.
 */
package com.taltevo.rest.express;

import com.taltevo.rest.RestResponseBase;

public class ListExpressHotlinesRestResponse extends RestResponseBase {

    public ListExpressHotlinesResponse response;

    public ListExpressHotlinesResponse getResponse() {
        return response;
    }

    public void setResponse(final ListExpressHotlinesResponse response) {
        this.response = response;
    }
}
