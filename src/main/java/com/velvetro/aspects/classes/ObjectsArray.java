package com.velvetro.aspects.classes;

/**
 * The arguments of a held call, handed to a PitStopAccessor.
 */
public class ObjectsArray {

    public final Object[] objects;

    public ObjectsArray(Object[] objects) {
        this.objects = objects;
    }
}
