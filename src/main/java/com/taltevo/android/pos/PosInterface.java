/*
 * Kept at runtime so reflection can read value and params from annotated methods. params defaults
 * to empty for methods without parameters.
 */
package com.taltevo.android.pos;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a device method for callers that reach it by name, with the names of its parameters in
 * order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PosInterface {
    String value();

    String[] params() default {};
}
