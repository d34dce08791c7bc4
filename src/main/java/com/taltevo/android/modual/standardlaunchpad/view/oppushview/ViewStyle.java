/*
 * Annotation marking fields so reflective code can map an item group style string to the OPPush
 * view it names.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An OPPush view class field of ViewStyleMapping, registered under the item group style it renders.
 * Read by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewStyle {
    /**
     * The style string the field is registered under.
     */
    String value();
}
