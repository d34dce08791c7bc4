/*
 * Declares no fields yet; toString renders the instance as JSON through StringHelper.
 */
package com.taltevo.rest.launchpad.admin;

import com.taltevo.util.StringHelper;

public class GetLaunchPadItemsByKeywordAdminCommandResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
