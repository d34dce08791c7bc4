/*
 * Fieldless, so a plain instance's toString prints the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ListNotifyTargetsResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
