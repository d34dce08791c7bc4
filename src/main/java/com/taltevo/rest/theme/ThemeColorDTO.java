/*
 * Defines only toString, which delegates to StringHelper.toJsonString with this object.
 */
package com.taltevo.rest.theme;

import com.taltevo.util.StringHelper;

public class ThemeColorDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
