/*
 * Holds a form field group's name, attribute and display name in public fields with pass-through
 * getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

public class ArchivesFormGroupDTO {
    public String fieldGroupName;
    public String fieldGroupAttribute;
    public String fieldGroupDisplayName;


    public void setFieldGroupAttribute(String fieldGroupAttribute) {
        this.fieldGroupAttribute = fieldGroupAttribute;
    }

    public void setFieldGroupDisplayName(String fieldGroupDisplayName) {
        this.fieldGroupDisplayName = fieldGroupDisplayName;
    }

    public String getFieldGroupAttribute() {
        return fieldGroupAttribute;
    }

    public String getFieldGroupDisplayName() {
        return fieldGroupDisplayName;
    }

    public void setFieldGroupName(String fieldGroupName) {
        this.fieldGroupName = fieldGroupName;
    }

    public String getFieldGroupName() {
        return fieldGroupName;
    }

    @Override
    public String toString() {
        // Passes this whole object to StringHelper.toJsonString, so any new field appears in the
        // string form only as that helper renders it.
        return StringHelper.toJsonString(this);
    }
}
