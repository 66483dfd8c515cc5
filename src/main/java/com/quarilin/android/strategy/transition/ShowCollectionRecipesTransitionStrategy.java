package com.quarilin.android.strategy.transition;

import com.quarilin.android.manager.MainNavigationManager;
import com.quarilin.android.pojo.CollectionPage;

/**
 * Shows the collection recipes screen.
 */
public class ShowCollectionRecipesTransitionStrategy implements TransitionStrategy {

    private MainNavigationManager mainNavigationManager;
    private CollectionPage collectionPage;

    /**
     * Private, so create is the only way to build an instance.
     */
    private ShowCollectionRecipesTransitionStrategy(MainNavigationManager mainNavigationManager,
                                                    CollectionPage collectionPage) {
        this.mainNavigationManager = mainNavigationManager;
        this.collectionPage = collectionPage;
    }

    /**
     * Create new instance of this strategy.
     *
     * @param mainNavigationManager responsible for showing screens.
     * @param collectionPage collection with recipes
     * @return - instance of this strategy.
     */
    public static ShowCollectionRecipesTransitionStrategy create(MainNavigationManager mainNavigationManager,
                                                                 CollectionPage collectionPage) {
        return new ShowCollectionRecipesTransitionStrategy(mainNavigationManager, collectionPage);
    }

    @Override
    public void execute() {
        // A null manager makes execute a no-op. collectionPage is passed on as it is, even when
        // null.
        if (mainNavigationManager != null) {
            // The back stack is cleared before the screen is shown, so the clear never acts on the
            // newly shown collection recipes screen.
            mainNavigationManager.clearBackStack();
            mainNavigationManager.showCollectionRecipes(collectionPage);
        }
    }
}
