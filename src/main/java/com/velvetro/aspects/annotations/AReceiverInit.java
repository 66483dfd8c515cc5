package com.velvetro.aspects.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One long-living receiver class listed in @ReceiversConfiguration; NotificationsAspect creates it
 * with its no-argument constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface AReceiverInit {
    Class<?> value();
}
