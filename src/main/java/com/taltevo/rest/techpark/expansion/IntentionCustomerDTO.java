/*
 * No fields; toString delegates to StringHelper.toJsonString with this.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

public class IntentionCustomerDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
