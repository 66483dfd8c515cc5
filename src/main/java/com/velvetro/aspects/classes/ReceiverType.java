package com.velvetro.aspects.classes;

/**
 * How NotificationsAspect keeps the receivers of one key: SINGLE keeps the newest instance,
 * SINGLETON keeps the first while it is reachable, MULTIPLE keeps every distinct instance.
 */
public enum ReceiverType {
    SINGLE,
    SINGLETON,
    MULTIPLE
}
