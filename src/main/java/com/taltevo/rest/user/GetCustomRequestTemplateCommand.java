/*
 * Single nullable Byte with getter and setter, the same type AddRequestCommand uses for
 * templateType; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Reads the form template of a custom request type.
 */
public class GetCustomRequestTemplateCommand {
    public Byte templateType;

    public Byte getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Byte templateType) {
        this.templateType = templateType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
