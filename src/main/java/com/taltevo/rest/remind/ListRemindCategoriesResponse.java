/*
 * Holds the categories as RemindCategoryDTO entries in one public list.
 */
package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;

import java.util.List;

/**
 * The caller's remind categories.
 */
public class ListRemindCategoriesResponse {

    @ItemType(RemindCategoryDTO.class)
    public List<RemindCategoryDTO> categories;

    public List<RemindCategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<RemindCategoryDTO> categories) {
        this.categories = categories;
    }
}
