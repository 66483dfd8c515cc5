/*
 * Bundles four animation resource ids into a fixed, immutable set. create is the only way to build
 * one, since the constructor is private.
 */
package com.quarilin.android.pojo.po;

/**
 * The four animation resource ids handed to FragmentTransaction.setCustomAnimations.
 */
public class TransitionAnimations {
    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    private TransitionAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /**
     * Argument order is enter, exit, popEnter, popExit, the same order setCustomAnimations takes,
     * so the getters can be passed through one-to-one.
     */
    public static TransitionAnimations create(int enter, int exit, int popEnter, int popExit) {
        return new TransitionAnimations(enter, exit, popEnter, popExit);
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
