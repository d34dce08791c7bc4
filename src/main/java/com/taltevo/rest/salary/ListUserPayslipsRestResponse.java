/*
 * Wraps ListUserPayslipsResponse in the RestResponseBase envelope; the payload has no setter, so
 * callers assign the public field directly.
 */
package com.taltevo.rest.salary;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListUserPayslipsRestResponse extends RestResponseBase {
    public ListUserPayslipsResponse response;

    public ListUserPayslipsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
