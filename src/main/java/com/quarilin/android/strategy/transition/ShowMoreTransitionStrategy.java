package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;

/**
 * Shows the more main screen.
 */
public class ShowMoreTransitionStrategy implements TransitionStrategy {

    private MainNavigationManager mainNavigationManager;

    private ShowMoreTransitionStrategy(MainNavigationManager mainNavigationManager) {
        this.mainNavigationManager = mainNavigationManager;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @return - instance of this strategy.
     */
    public static ShowMoreTransitionStrategy create(MainNavigationManager mainNavigationManager) {
        return new ShowMoreTransitionStrategy(mainNavigationManager);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op rather than throwing.
        if (mainNavigationManager != null) {
            // Cleared before showing, so the clear does not act on the more page just shown.
            mainNavigationManager.clearBackStack();
            mainNavigationManager.showMorePage();
        }
    }
}
