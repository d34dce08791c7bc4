/*
 * Declares no fields; its only member is a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.me_menu;

import com.taltevo.util.StringHelper;

public class MeWebMenuDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
