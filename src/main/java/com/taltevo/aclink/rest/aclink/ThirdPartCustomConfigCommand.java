/*
 * Fieldless command; toString hands it to StringHelper, which finds no fields to write.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Command of the dynamic-password request; its callers set no fields, so it goes out empty.
 */
public class ThirdPartCustomConfigCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
