package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A call to this method makes NotificationsAspect call methodName (by default the same name) on
 * every receiver registered with the key value, with the sender first and then the call's
 * arguments when includeArgs is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ANotify {
    int value();

    String methodName() default "";

    boolean includeArgs() default true;
}
