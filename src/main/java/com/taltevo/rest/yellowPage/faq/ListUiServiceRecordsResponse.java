/*
 * Declares no fields, so a plain instance's toString prints the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage.faq;

import com.taltevo.util.StringHelper;

public class ListUiServiceRecordsResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
