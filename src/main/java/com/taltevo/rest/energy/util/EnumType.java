/*
 * Field annotation that records an enum class next to a field that holds raw codes. Runtime
 * retention lets reflection read it.
 */
package com.taltevo.rest.energy.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the enum whose codes a field holds, since the field itself is declared with the raw code
 * type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EnumType {
    /**
     * Any enum class is accepted. Nothing here checks that it matches the field's declared type.
     */
    Class<? extends Enum<?>> value();
}
