package com.quarilin.android.strategy.transition;

import android.app.Activity;

/**
 * Finishes the activity when the transition is executed.
 */
public class FinishActivityTransitionStrategy implements TransitionStrategy {

    private final Activity activity;

    /**
     * Private, so instances are built only through create.
     */
    private FinishActivityTransitionStrategy(Activity activity) {
        this.activity = activity;
    }

    /**
     * Create new instance of this strategy.
     *
     * @return - instance of this strategy.
     */
    public static FinishActivityTransitionStrategy create(Activity activity) {
        return new FinishActivityTransitionStrategy(activity);
    }

    @Override
    public void execute() {
        // With a null activity, execute does nothing instead of throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
