package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;

/**
 * Shows the recipes main screen.
 */
public class ShowRecipesTransitionStrategy implements TransitionStrategy {

    private MainNavigationManager mainNavigationManager;

    private ShowRecipesTransitionStrategy(MainNavigationManager mainNavigationManager) {
        this.mainNavigationManager = mainNavigationManager;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @return - instance of this strategy.
     */
    public static ShowRecipesTransitionStrategy create(MainNavigationManager mainNavigationManager) {
        return new ShowRecipesTransitionStrategy(mainNavigationManager);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op rather than throwing.
        if (mainNavigationManager != null) {
            // Cleared before showing, so the clear does not act on the recipes page just shown.
            mainNavigationManager.clearBackStack();
            mainNavigationManager.showRecipesPage();
        }
    }
}
