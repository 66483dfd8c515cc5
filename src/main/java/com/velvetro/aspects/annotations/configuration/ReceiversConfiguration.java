package com.velvetro.aspects.annotations.configuration;

import com.velvetro.aspects.annotations.AReceiverInit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists the long-living receivers NotificationsAspect creates when the annotated class is
 * initialized.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReceiversConfiguration {
    AReceiverInit[] value();
}
