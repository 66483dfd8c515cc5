package com.quarilin.android.fragment.recipes;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Collection;

import java.util.List;

/**
 * CollectionsView$$State implements this interface, so each method added here needs a matching
 * method and command class there.
 */
public interface CollectionsView extends BaseProgressView {


    /**
     * call this method to show the collections
     */
    void showCollections(List<Collection> collections);

    /**
     * call this method to show network error view
     */
    void showNetworkError();

    /**
     * call this method to open guides screen
     */
    void showGuidesPage();

    /**
     * call this method to open recipes screen
     */
    void showRecipesPage();

    /**
     * call this method to open recipes of a collection page
     */
    void showRecipesPage(CollectionPage collection);

    /**
     * call this method to show collection link in the browser
     */
    void showLinkInBrowser(CollectionPage page, AnalyticTracker analyticTracker);

}
