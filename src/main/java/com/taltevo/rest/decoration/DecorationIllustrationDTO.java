/*
 * Has no fields of its own; toString hands this instance to StringHelper.toJsonString.
 */
package com.taltevo.rest.decoration;

import com.taltevo.util.StringHelper;

/**
 * Decoration illustration as carried in REST payloads.
 */
public class DecorationIllustrationDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
