/*
 * Retained at run time and allowed only on types, so reflection can read the required name from a
 * class while the app runs.
 */
package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a module application; ModuleManager reads it when it creates the modules.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {
    String value();
}
