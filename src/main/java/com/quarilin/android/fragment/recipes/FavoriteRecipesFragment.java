/*
 * Shows the user's favorite recipes in a RecyclerView. Once views are bound, onActivityCreated
 * builds the list, adapter and click listeners. Clicks go to favoriteRecipesPresenter, which
 * answers through the FavoriteRecipeView methods here: updating the list, showing progress or a
 * message, and navigating. A long press opens a confirmation dialog whose result comes back in
 * onActivityResult carrying the recipe id, which is then passed to removeFavorite.
 * RecyclerViewStateRestorer carries the scroll state across recreation, and notify handles toolbar
 * actions before deferring to the base class.
 */
package com.quarilin.android.fragment.recipes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.BaseClickableAdapter;
import com.quarilin.android.adapter.FavoriteRecipesAdapter;
import com.quarilin.android.common.Utils;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.FavoriteRecipesPresenter;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;
import com.quarilin.android.view.recycler.RecyclerViewStateRestorer;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import java.util.AbstractList;

public class FavoriteRecipesFragment extends BaseMainMvpFragment implements FavoriteRecipeView {

    private static final String TAG = FavoriteRecipesFragment.class.getSimpleName();
    private static final String EXTRA_RECIPE_ID = "EXTRA_RECIPE_ID";
    /**
     * Request code that marks the remove-favorite dialog result in onActivityResult.
     */
    private static final int REQUEST_REMOVE_RECIPE_FROM_FAVORITES = 12;

    /**
     * recyclerView, relativeLayout and message are assigned by
     * FavoriteRecipesFragment_.onViewChanged and reset to null in its onDestroyView, so they are
     * only usable while the view exists.
     */
    protected RecyclerView recyclerView;

    protected RelativeLayout relativeLayout;

    private LinearLayoutManager linearLayoutManager;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView message;
    private final RecyclerViewStateRestorer recyclerViewStateRestorer = new RecyclerViewStateRestorer();

    /**
     * Package-private so the presenter binder in this package can assign it; it must be set before
     * any click or dialog result arrives.
     */
    FavoriteRecipesPresenter favoriteRecipesPresenter;
    private FavoriteRecipesAdapter favoriteRecipesAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }

        relativeLayout.setBackgroundResource(R.drawable.bg_recipes_orange_to_white);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new BaseRecipesFragment.SpacesItemDecoration(Utils.dpiToPixels(8.0F)));

        // The listener passed to the constructor handles author clicks; the one set next handles
        // recipe (Guide) clicks.
        favoriteRecipesAdapter = new FavoriteRecipesAdapter(new BaseClickableAdapter.ItemClickListener<Author>() {
            @Override
            protected void onItemClicked(Author item) {
                favoriteRecipesPresenter.onAuthorClicked(item);
            }
        });

        favoriteRecipesAdapter.setItemClickListener(new BaseClickableAdapter.ItemClickListener<Guide>() {
            @Override
            public void onItemClicked(Guide item) {
                if (item != null) {
                    favoriteRecipesPresenter.onItemClicked(item);
                }
            }

            @Override
            protected void onLongItemClicked(Guide item) {
                if(item != null) {
                    // The recipe id travels in the dialog's extras bundle and returns under
                    // "EXTRA_INFO" in onActivityResult, so no fragment state is needed to remember
                    // which item was long-pressed.
                    Bundle extraInfo = new Bundle();
                    extraInfo.putString(EXTRA_RECIPE_ID, item.getIdentifier());
                    DialogsManager.showSimpleResultDialog(
                            R.string.dialog_remove_favorite_recipe_title,
                            R.string.dialog_remove_favorite_recipe_message,
                            extraInfo,
                            FavoriteRecipesFragment.this,
                            REQUEST_REMOVE_RECIPE_FROM_FAVORITES
                    );
                }
            }
        });
        recyclerView.setAdapter(favoriteRecipesAdapter);

        showTitleData(
                ToolbarParameterObject.create(
                        toolbarElementsFactory.titleElement(
                                getActivity(), R.string.title_my_favorites))
                        .setNeedShowBack(true)
        );

    }

    @Override
    public int getBottomItemPosition() {
        return 3;
    }

    @Override
    public void showRecipes(AbstractList<Guide> result) {
        favoriteRecipesAdapter.setFavorites(result);
    }

    @Override
    public void showGuidePage(Bundle bundle) {
        // Writes the favorite flag into the caller's bundle itself before navigating.
        bundle.putBoolean("ARG_FAVORITE_RECIPE", true);
        navigationManager.showGuidePage(bundle);
    }

    @Override
    public void showProgressView() {
        message.setText(R.string.common_loading);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        message.setVisibility(View.GONE);
    }

    /**
     * message is a string resource id; the parameter shadows the TextView field, which is why the
     * field is reached through this.message.
     */
    @Override
    public void showMessage(int message) {
        String raw = getResources().getString(message);
        Spannable spannable = new SpannableString(raw);
        Drawable heart = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_dialog, null);
        // ImageSpan draws the drawable within its bounds, so bounds are set to its intrinsic size
        // first.
        heart.setBounds(0, 0, heart.getIntrinsicWidth(), heart.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(heart, ImageSpan.ALIGN_BOTTOM);
        // The heart image replaces characters 24 to 29 of the text. The string must be at least 30
        // characters long, or setSpan throws an IndexOutOfBoundsException.
        spannable.setSpan(span, 24, 30, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.message.setText(spannable, TextView.BufferType.SPANNABLE);
        this.message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.favorites_no_favorites_text_size));
        this.message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAuthorPage(Author author) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_FAVORITE_RECIPE", true);
        navigationManager.showAuthorRecipes(author, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The list state is written into outState before super saves the rest.
        recyclerViewStateRestorer.onSaveInstanceState(recyclerView, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        recyclerViewStateRestorer.onRestoreInstanceState(recyclerView, savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed dialog with the remove request code triggers removal; a cancelled
        // dialog or any other request is ignored. data and its "EXTRA_INFO" bundle are then read
        // without null checks.
        if (REQUEST_REMOVE_RECIPE_FROM_FAVORITES == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle extraInfo = data.getBundleExtra("EXTRA_INFO");
            String recipeId = extraInfo.getString(EXTRA_RECIPE_ID);
            Logger.d(TAG, "Remove recipe by id: " + recipeId);
            favoriteRecipesPresenter.removeFavorite(recipeId);
        }
    }

    // The toolbar update is done by NotificationsAspect, which acts on @ANotify.
    @ANotify(R.string.receiver_toolbar_data)
    private void showTitleData(ToolbarParameterObject parameter) {
    }

    @Override
    public Object notify(Bundle bundle) {
        Object result;
        int action = extractAction(bundle);
        // Action 2 scrolls the list back to the first item and reports true; action 5 returns a
        // transition strategy built on navigationManager; every other action goes to the base
        // class.
        if (2 == action) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            result = true;
        } else if (5 == action) {
            result = ShowCollectionsTransitionStrategy.create(navigationManager);
        } else {
            result = super.notify(bundle);
        }
        return result;
    }
}
