/*
 * Holds a tag's id and name, both settable. ListTagsResponse returns lists of these, and MomentDTO
 * carries its own tagId and tagName fields.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.util.StringHelper;

public class MomentTagDTO {
    public String name;

    public Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
