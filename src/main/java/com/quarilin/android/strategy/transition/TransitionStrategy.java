package com.quarilin.android.strategy.transition;

/**
 * Provides simple way to execute common transition type. Implementation holds necessary params for transition.
 */
public interface TransitionStrategy {
    /**
     * Provide execution of transition.
     */
    public void execute();
}
