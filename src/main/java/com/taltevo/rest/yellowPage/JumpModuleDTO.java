/*
 * Declares no fields, so toString on a plain instance gives the empty JSON object {}.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class JumpModuleDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
