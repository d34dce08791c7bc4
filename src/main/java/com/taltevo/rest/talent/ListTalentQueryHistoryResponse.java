/*
 * Fieldless response; toString hands this instance to StringHelper.toJsonString unchanged.
 */
package com.taltevo.rest.talent;

import com.taltevo.util.StringHelper;

public class ListTalentQueryHistoryResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
