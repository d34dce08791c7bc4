/*
 * Holds one list of form-title entries behind a plain getter and setter. The setter stores the
 * caller's list itself and no copy, so both sides share it.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;

import java.util.List;

/**
 * The custom fields an owner asks for on a key, handed to the screens that show or fill them.
 */
public class ExtraCustomFieldModel {
    private List<AclinkFormTitlesDTO> data;

    public List<AclinkFormTitlesDTO> getData() {
        return data;
    }

    public void setData(List<AclinkFormTitlesDTO> data) {
        this.data = data;
    }
}
