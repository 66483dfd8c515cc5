package com.velvetro.aspects.classes;

import java.lang.reflect.Method;

/**
 * A method call kept so that it can be made again: the object called, the method and its
 * arguments.
 */
public class MethodCallInfo {

    public final Object caller;
    public final Method method;
    public final Object[] args;

    public MethodCallInfo(Object caller, Method method, Object[] args) {
        this.caller = caller;
        this.method = method;
        this.args = args;
    }
}
