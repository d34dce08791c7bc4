/*
 * Holds two category ids as compile-time long constants, for code that picks a post type by
 * category.
 */
package com.taltevo.rest.category;

/**
 * Ids of the fixed categories the app offers as post types.
 */
public class CategoryConstants {
    public static final long CATEGORY_ID_PM_TASK_REPAIR = 6L;
    public static final long CATEGORY_ID_PM_TASK_ADVICE = 9L;
}
