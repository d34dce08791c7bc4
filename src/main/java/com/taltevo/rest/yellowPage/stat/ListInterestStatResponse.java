/*
 * Fieldless, so a plain instance's toString prints the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage.stat;

import com.taltevo.util.StringHelper;

public class ListInterestStatResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
