package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method that MainThreadAspect runs on the main thread after delay milliseconds. A positive id
 * cancels the pending run of an earlier call with the same id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AMainThread {
    long delay() default 0;

    int id() default 0;
}
