/*
 * Returns a list of general form values in a single public field, and uses JSON serialisation for
 * toString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserImportGeneralFormValuesResponse {

    /**
     * Names the element class explicitly, because erasure drops the List's type argument at
     * runtime.
     */
    @ItemType(GeneralFormValueDTO.class)
    public List<GeneralFormValueDTO> generalFormValueDTOS;

    public ListUserImportGeneralFormValuesResponse() {
    }

    public List<GeneralFormValueDTO> getGeneralFormValueDTOS() {
        return generalFormValueDTOS;
    }

    public void setGeneralFormValueDTOS(List<GeneralFormValueDTO> generalFormValueDTOS) {
        this.generalFormValueDTOS = generalFormValueDTOS;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
