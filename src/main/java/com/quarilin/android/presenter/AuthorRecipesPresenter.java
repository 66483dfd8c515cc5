/*
 * Lists the recipes of one author by setting the shared page state of BaseRecipesPresenter to this
 * author id and type "user". Stored results of feed type 2 are removed before the first load and
 * again on destroy, so loading starts from an empty result set. onNewSearchResult does nothing
 * here.
 */
package com.quarilin.android.presenter;

public class AuthorRecipesPresenter extends BaseRecipesPresenter {

    public AuthorRecipesPresenter(String authorId) {
        currentPage.authorId = authorId;
        currentPage.type = "user";
    }

    @Override
    protected void onFirstViewAttach() {
        clearResults();
        super.onFirstViewAttach();
    }

    @Override
    public void onNewSearchResult(String query, String catId) {
    }

    @Override
    public int getFeedType() {
        return 2;
    }

    @Override
    public void onDestroy() {
        clearResults();
        super.onDestroy();
    }

    private void clearResults() {
        recipeResultDao.removeResultByType(2);
    }
}
