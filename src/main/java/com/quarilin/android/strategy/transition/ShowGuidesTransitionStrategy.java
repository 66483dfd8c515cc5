package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;

/**
 * Shows the guides main screen.
 */
public class ShowGuidesTransitionStrategy implements TransitionStrategy {

    private MainNavigationManager mainNavigationManager;

    private ShowGuidesTransitionStrategy(MainNavigationManager mainNavigationManager) {
        this.mainNavigationManager = mainNavigationManager;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @return - instance of this strategy.
     */
    public static ShowGuidesTransitionStrategy create(MainNavigationManager mainNavigationManager) {
        return new ShowGuidesTransitionStrategy(mainNavigationManager);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op rather than throwing.
        if (mainNavigationManager != null) {
            // Cleared before showing, so the clear does not act on the guide categories page just
            // shown.
            mainNavigationManager.clearBackStack();
            mainNavigationManager.showGuideCategoriesPage();
        }
    }
}
