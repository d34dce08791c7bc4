/*
 * Renders the whitelist entry as JSON through StringHelper in toString.
 */
package com.taltevo.whitelist;

import com.taltevo.util.StringHelper;

public class WhiteListDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
