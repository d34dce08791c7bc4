/*
 * Pairs a buttonTitle with a list of FieldDTO entries, which can be read only through the getters
 * or the public fields.
 */
package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RequestTemplateDTO {
    public String buttonTitle;

    @ItemType(FieldDTO.class)
    public List<FieldDTO> dtos;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public List<FieldDTO> getDtos() {
        return dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
