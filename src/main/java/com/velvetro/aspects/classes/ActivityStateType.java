package com.velvetro.aspects.classes;

/**
 * State of an activity as FieldAccessorAspect records it: ALIVE after onResume, STASHED after
 * onSaveInstanceState, UNDEFINED when unknown.
 */
public enum ActivityStateType {
    ALIVE,
    STASHED,
    UNDEFINED
}
