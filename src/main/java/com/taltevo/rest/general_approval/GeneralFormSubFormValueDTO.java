/*
 * One sub-form row held as a list of GeneralFormFieldDTO values, nested inside
 * GeneralFormSubFormValue.subForms; there is no toString override.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * One filled-in row of a sub-form.
 */
public class GeneralFormSubFormValueDTO {

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> values;

    public List<GeneralFormFieldDTO> getValues() {
        return values;
    }

    public void setValues(List<GeneralFormFieldDTO> values) {
        this.values = values;
    }
}
