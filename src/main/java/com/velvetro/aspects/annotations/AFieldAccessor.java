package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field whose reads and writes FieldAccessorAspect redirects to one slot shared by every field
 * with the same key (a string resource id). Values are kept strongly unless weakReference is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AFieldAccessor {
    int value();

    boolean weakReference() default false;
}
