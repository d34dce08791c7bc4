/*
 * Has no fields; toString returns JSON built by StringHelper.toJsonString.
 */
package com.taltevo.rest.requisition;

import com.taltevo.util.StringHelper;

public class ListRequisitionTypesDTO {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
