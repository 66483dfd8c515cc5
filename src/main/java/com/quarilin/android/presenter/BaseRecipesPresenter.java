/*
 * Loads a paged recipe feed from the server and moves a RecipesView through progress, results and
 * error states. Every request goes through loadPage: onFirstViewAttach, loadMore and
 * retryLastRequest all call it. It will not start a request while the shared Page is loading.
 * loadRecipesFromServer cancels the previous request, fetches on the io scheduler, and records the
 * last result's feed and whether anything came back. It then hands the list to the view on the
 * main thread. Subclasses fill the Page filters and choose the feed type.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.fragment.recipes.RecipesView;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeFeed;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;
import com.quarilin.android.service.layer.RecipeService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class BaseRecipesPresenter extends MvpPresenter<RecipesView> {

    private static final String TAG = BaseRecipesPresenter.class.getSimpleName();

    /**
     * Feed metadata from the last loaded recipe page. It is null until a response carrying a
     * recipe page arrives, and loadPage checks it before each request.
     */
    protected RecipeFeed currentPageObj;
    /**
     * Emits true for a non-empty loaded list and false for an empty one. As a PublishSubject, it
     * delivers only to subscribers that are present when the value is emitted.
     */
    protected rx.subjects.PublishSubject<Boolean> hasSearchResultsSubject = rx.subjects.PublishSubject.create();
    /**
     * Holds the page number, load state and search filters for requests. It starts at page 1,
     * which onNext treats as the first page when deciding whether to show the nothing-found
     * message.
     */
    Page currentPage = new Page(1);

    RecipeService recipesService;
    RecipeResultDao recipeResultDao;
    AnalyticTracker analyticTracker;

    private Subscription apiSubscription;

    /**
     * The app component fills the injected fields here, so recipesService is set before
     * onFirstViewAttach triggers the first load.
     */
    public BaseRecipesPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        Logger.d(TAG, "onFirstViewAttach");

        // The full-screen progress is hidden only in onNext's results branch, not on error or on
        // an empty first page.
        getViewState().showProgressView();
        loadPage(currentPage.getNumber());
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        // Releases the pending request subscription before the base class tears the presenter
        // down.
        Utils.unsubscribe(apiSubscription);
        super.onDestroy();
    }

    public void onItemClicked(Guide guide) {
        if (guide != null) {
            getViewState().showFullInfo(guide);
        }
    }

    public void onAuthorClicked(Author author) {
        getViewState().showAuthorPage(author);
    }

    public void loadMore() {
        // Requests the page after the stored number: with 3 stored this asks for 4. The call is
        // dropped while a load is still running.
        loadPage(currentPage.getNumber() + 1);
    }

    @AMainThread(delay = 50)
    public void retryLastRequest() {
        // The state is cleared first so a page stuck in LOADING does not block loadPage. The
        // stored number is the page that failed, because loadPage set it before requesting, so
        // that same page is requested again.
        currentPage.resetState();
        loadPage(currentPage.getNumber());
    }

    protected void loadPage(final int page) {
        // Returns early when a request is already running, or when a feed has been loaded and
        // reports no previous page. Before any feed arrives currentPageObj is null, so the request
        // goes ahead.
        if (currentPage.isLoading() || !(currentPageObj == null || currentPageObj.hasPrevPage())) {
            return;
        }

        if (currentPage.isError()) {
        }

        Logger.d(TAG, "Start load page: " + page);
        // State and number are set before the request, so a second call during loading returns
        // early and the built parameters carry the new page.
        currentPage.pageLoading();
        currentPage.setNumber(page);
        getViewState().showBottomProgress();
        loadRecipesFromServer(currentPage.createRequestParameters());
    }

    private void loadRecipesFromServer(RecipesPageRequestParameters parameters) {
        Logger.d(TAG, "Load Recipes from server, page: " + parameters);
        // Drops any previous subscription so that only the latest request's results reach the
        // view.
        Utils.unsubscribe(apiSubscription);
        apiSubscription = recipesService.loadRecipesByPage(parameters, getFeedType())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<List<RecipeResult>>() {
                    @Override
                    public void call(List<RecipeResult> recipes) {
                        // This runs on the io thread before observeOn, so the flag is emitted and
                        // currentPageObj updated before the main-thread subscriber receives the
                        // list.
                        BaseRecipesPresenter.this.hasSearchResultsSubject.onNext(!recipes.isEmpty());
                        if (!recipes.isEmpty()) {
                            // Only the last result's page supplies the feed metadata. A null
                            // result or null page leaves the previous currentPageObj in place.
                            RecipeResult result = recipes.get(recipes.size() - 1);
                            if (result != null && result.getRecipePage() != null) {
                                currentPageObj = result.getRecipePage().getRecipeFeed();
                            }
                            Logger.d(TAG, currentPageObj + " was loaded.");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RecipeResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "Error: ", e);
                        getViewState().showNetworkError();
                        // Replacing LOADING with ERROR means later loadPage calls are no longer
                        // refused by the loading check.
                        currentPage.pageError();
                        getViewState().hideBottomProgress();
                        getViewState().showErrorMessage(R.string.connectivity_error_message_def);
                    }

                    @Override
                    public void onNext(List<RecipeResult> recipeResults) {
                        // Returning to NO_STATE lets the next loadMore go through.
                        currentPage.resetState();
                        getViewState().hideBottomProgress();
                        // An empty first page shows the nothing-found message. An empty later
                        // page, for example page 3, takes the else branch, and the empty list is
                        // passed to showRecipes.
                        if (recipeResults.isEmpty() && currentPage.number == 1) {
                            getViewState().showErrorMessage(R.string.common_nothing_found);
                        } else {
                            getViewState().hideProgressView();
                            getViewState().showRecipes(recipeResults);
                        }
                    }
                });
    }

    public abstract void onNewSearchResult(final String query, final String categories);

    /**
     * Sent with every request as the feed type; CollectionRecipesPresenter returns 4.
     */
    public abstract int getFeedType();

    /**
     * Mutable request cursor: the page number, the load state, and filter fields that
     * createRequestParameters copies into each request.
     */
    protected static class Page {

        private int number;
        private int currentState = NO_STATE;

        String query;
        String categories;
        String authorId;
        String type;
        String collectionId;

        Page(int number) {
            this.number = number;
        }

        int getNumber() {
            return number;
        }

        void setNumber(int number) {
            this.number = number;
        }

        /**
         * Builds the parameters from the current field values, so filters must be set before a
         * load. Any filter left unset is passed to the builder as null.
         */
        RecipesPageRequestParameters createRequestParameters() {
            return new RecipesPageRequestParameters.Builder()
                    .setPage(number)
                    .setQuery(query)
                    .setCategoriesId(categories)
                    .setUserId(authorId)
                    .setType(type)
                    .setCollectionId(collectionId)
                    .build();
        }

        void pageLoading() {
            currentState = LOADING;
        }

        void pageError() {
            currentState = ERROR;
        }

        void resetState() {
            currentState = NO_STATE;
        }

        boolean isLoading() {
            return currentState == LOADING;
        }

        boolean isError() {
            return currentState == ERROR;
        }

        /**
         * Codes for currentState, which starts at NO_STATE. loadPage sets LOADING, onError sets
         * ERROR, and resetState returns it to NO_STATE.
         */
        private static final int NO_STATE = 1;
        private static final int LOADING = 2;
        private static final int ERROR = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface State { }
    }
}
