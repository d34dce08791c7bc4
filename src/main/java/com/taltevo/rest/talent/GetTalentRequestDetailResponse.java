/*
 * Holds nothing yet; toString delegates the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

public class GetTalentRequestDetailResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
