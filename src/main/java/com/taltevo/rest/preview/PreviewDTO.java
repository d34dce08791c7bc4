/*
 * No fields are declared; toString delegates to StringHelper.toJsonString for JSON text.
 */
package com.taltevo.rest.preview;

import com.taltevo.util.StringHelper;

public class PreviewDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
