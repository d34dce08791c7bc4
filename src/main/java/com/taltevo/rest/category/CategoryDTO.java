/*
 * Read-only carrier of a category's id, its parent's id and its name. The fields are public with
 * getters but no setters, so they are filled by assigning the fields directly.
 */
package com.taltevo.rest.category;

import com.taltevo.util.StringHelper;

/**
 * Category as carried in REST payloads.
 */
public class CategoryDTO {

    public Long id;
    public Long parentId;
    public String name;

    public Long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
