/*
 * Response wrapping a list of FormSourceDTO; the @ItemType annotation names the same element class
 * as the list's type argument, so change both together.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListAuthFormsResponse {
    @ItemType(FormSourceDTO.class)
    public List<FormSourceDTO> sourceDto;

    public List<FormSourceDTO> getSourceDto() {
        return sourceDto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
