package com.velvetro.aspects.annotations;

import com.velvetro.aspects.classes.ReceiverType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class whose instances NotificationsAspect registers, when constructed, as receivers of the
 * @ANotify calls sent with the key value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AReceiver {
    int value();

    ReceiverType type() default ReceiverType.SINGLE;
}
