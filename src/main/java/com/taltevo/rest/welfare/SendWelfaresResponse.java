/*
 * Response type whose toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class SendWelfaresResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
