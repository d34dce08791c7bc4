/*
 * Sign type whose toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.wanke;

import com.taltevo.util.StringHelper;

public class GetSignDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
