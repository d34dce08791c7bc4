/*
 * Wraps a list of CategoryDTO from the category package; the public list may be null and, unlike
 * the other list payloads here, has no ItemType.
 */
package com.taltevo.rest.group;

import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of the list group categories call.
 */
public class ListGroupCategoriesResponse {

    public List<CategoryDTO> categories;

    public List<CategoryDTO> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
