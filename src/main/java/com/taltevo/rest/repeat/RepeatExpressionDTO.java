/*
 * Has no fields of its own; toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.repeat;

import com.taltevo.util.StringHelper;

public class RepeatExpressionDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
