/*
 * Pairs a form name with its list of GeneralFormFieldDTO entries. getFormFields returns the stored
 * list itself, so changes made through it change this object, and the list is null until it is
 * assigned.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * General form value as carried in REST payloads.
 */
public class GeneralFormValueDTO {

    public String formName;
    public List<GeneralFormFieldDTO> formFields;

    public String getFormName() {
        return formName;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
