package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;

/**
 * Shows the collections main screen.
 */
public class ShowCollectionsTransitionStrategy implements TransitionStrategy {

    private final MainNavigationManager mainNavigationManager;

    private ShowCollectionsTransitionStrategy(MainNavigationManager mainNavigationManager) {
        this.mainNavigationManager = mainNavigationManager;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @return - instance of this strategy.
     */
    public static ShowCollectionsTransitionStrategy create(MainNavigationManager mainNavigationManager) {
        return new ShowCollectionsTransitionStrategy(mainNavigationManager);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op rather than throwing.
        if (mainNavigationManager != null) {
            // Cleared before showing, so the clear does not act on the collections page just
            // shown.
            mainNavigationManager.clearBackStack();
            mainNavigationManager.showCollectionPage();
        }
    }
}
