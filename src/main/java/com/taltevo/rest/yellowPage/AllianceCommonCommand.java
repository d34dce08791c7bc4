/*
 * Declares no fields, so a plain instance's toString prints the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class AllianceCommonCommand {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
