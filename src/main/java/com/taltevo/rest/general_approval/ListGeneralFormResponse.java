/*
 * Read-only response holding the listed forms and the names of the field types that cannot be
 * edited, both as lists with getters only.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list general form call.
 */
public class ListGeneralFormResponse {

    @ItemType(GeneralFormDTO.class)
    public List<GeneralFormDTO> forms;
    /**
     * These are plain strings, so compare them with equals against field type codes rather than
     * against enum constants.
     */
    @ItemType(String.class)
    public List<String> nonEditableFieldTypes;

    public List<GeneralFormDTO> getForms() {
        return forms;
    }

    public List<String> getNonEditableFieldTypes() {
        return nonEditableFieldTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
