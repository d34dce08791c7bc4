/*
 * Wraps a list of sub-form rows, each a GeneralFormSubFormValueDTO holding its own field list;
 * there is no toString override.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The value of a sub-form field: its filled-in rows.
 */
public class GeneralFormSubFormValue {

    /**
     * The ItemType class must match the list's element type.
     */
    @ItemType(GeneralFormSubFormValueDTO.class)
    public List<GeneralFormSubFormValueDTO> subForms;

    public List<GeneralFormSubFormValueDTO> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<GeneralFormSubFormValueDTO> subForms) {
        this.subForms = subForms;
    }
}
