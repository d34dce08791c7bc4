/*
 * Kept at run time on classes and methods so routes can be read by reflection; value lists the
 * paths and is required.
 */
package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Route paths (zl://…) an activity, fragment or static launch method answers to, with the names
 * of the query parameters to pass on as extras of each type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Router {
    String[] value();

    // Each parameter list defaults to empty, so a route that forwards no parameters needs only
    // value.
    String[] stringParams() default {};

    String[] longParams() default {};

    String[] intParams() default {};

    String[] byteParams() default {};

    String[] booleanParams() default {};
}
