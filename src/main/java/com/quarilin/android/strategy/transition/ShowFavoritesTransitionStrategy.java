package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;

/**
 * Shows screen with your recipes.
 */
public class ShowFavoritesTransitionStrategy implements TransitionStrategy {

    private MainNavigationManager mainNavigationManager;

    private ShowFavoritesTransitionStrategy(MainNavigationManager mainNavigationManager) {
        this.mainNavigationManager = mainNavigationManager;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @return - instance of this strategy.
     */
    public static ShowFavoritesTransitionStrategy create(MainNavigationManager mainNavigationManager) {
        return new ShowFavoritesTransitionStrategy(mainNavigationManager);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op rather than throwing.
        if (mainNavigationManager != null) {
            // Unlike the other main screens, the back stack is not cleared here, so favorites open
            // on top of the current screens.
            mainNavigationManager.showFavoriteRecipesPage();
        }
    }
}
