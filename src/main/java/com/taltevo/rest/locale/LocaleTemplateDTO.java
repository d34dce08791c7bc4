/*
 * Declares no fields; its only member is a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.locale;

import com.taltevo.util.StringHelper;

public class LocaleTemplateDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
