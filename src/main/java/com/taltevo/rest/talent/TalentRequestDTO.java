/*
 * Empty DTO whose only behaviour is toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

public class TalentRequestDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
