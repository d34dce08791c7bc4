package com.taltevo.android.dispatcher.actiondispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Who may run an {@link ActionMapping} entry; read at run time by
 * {@link ActionMapping#getAccesses()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AccessConfig {

    /** True when a visitor who has not signed in may run the action. */
    boolean touristAccessable() default false;

    /** True when the action needs a verified user. */
    boolean needVerify() default false;
}
