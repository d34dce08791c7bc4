/*
 * Runtime retention lets the annotation be read by reflection at run time; value chooses the
 * thread the method runs on and defaults to the bridge thread.
 */
package com.taltevo.android.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a {@link Feature} method that pages can call; {@link FeatureInfo} writes a JS function for
 * each one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsInterface {

    RunOnType value() default RunOnType.BRIDGE_THREAD;
}
